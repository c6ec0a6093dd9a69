#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

1. Unpacks the AARs' classes into target/classes (test AARs into target/test-classes).
2. Copies the sources that build/sources.txt puts in the build into target/app-src.
3. Links the app's resources with the AARs' (Debian's aapt2 against framework-res.apk), pinning every
   id that the checked-in R pieces hold, and writes the R classes (the app's, com.zc.android,
   com.dranoza.sharedui and each AAR's package). The build fails if a pinned id moved.
4. Writes Robolectric's test_config.properties.
5. Drops from the copied Hilt components file the entry points and modules whose classes are not in
   the build yet.
usage: prepare.py <project dir> <target dir> <framework-res.apk> <sources list>
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

PROJECT, TARGET, FRAMEWORK, SOURCES_LIST = sys.argv[1:5]
SRC = os.path.join(PROJECT, "src/main/java")
APP_SRC = os.path.join(TARGET, "app-src")
APP_GEN = os.path.join(TARGET, "generated-sources/app")
AAPT = os.path.join(TARGET, "aapt")
APP_PACKAGE = "com.dranoza.dranoza"
EXTRA_PACKAGES = ["com.zc.android", "com.dranoza.sharedui"]
R_PIECES = ["R.java", "R.3.java", "R.4.java", "R.5.java"]


def log(*a):
    print("[prepare]", *a, flush=True)


def digest(paths):
    h = hashlib.sha1()
    for p in sorted(paths):
        st = os.stat(p)
        h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}".encode())
    return h.hexdigest()


def stamp_ok(name, value):
    p = os.path.join(TARGET, "stamps", name)
    return os.path.exists(p) and open(p).read() == value


def stamp_set(name, value):
    os.makedirs(os.path.join(TARGET, "stamps"), exist_ok=True)
    open(os.path.join(TARGET, "stamps", name), "w").write(value)


# ---------------------------------------------------------------- 1. AAR classes
def aars(kind):
    d = os.path.join(TARGET, "aars", kind)
    if not os.path.isdir(d):
        return []
    return sorted(os.path.join(d, f) for f in os.listdir(d) if f.endswith(".aar"))


def unpack_classes(kind, out):
    files = aars(kind)
    key = digest(files)
    if stamp_ok("classes-" + kind, key) and os.path.isdir(out):
        return
    os.makedirs(out, exist_ok=True)
    for aar in files:
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for j in jars:
                data = z.read(j)
                tmp = os.path.join(TARGET, "tmp.jar")
                open(tmp, "wb").write(data)
                with zipfile.ZipFile(tmp) as cj:
                    for n in cj.namelist():
                        if n.endswith("/"):
                            continue
                        if n.startswith("META-INF/") and not (n.endswith(".kotlin_module") or n.startswith("META-INF/services/")):
                            continue
                        dest = os.path.join(out, n)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(cj.read(n))
                os.remove(tmp)
    stamp_set("classes-" + kind, key)
    log(f"unpacked {len(files)} {kind} AARs")


# ---------------------------------------------------------------- 2. sources
def read_source_list():
    inc, exc = [], []
    for line in open(SOURCES_LIST):
        line = line.split("#", 1)[0].strip()
        if not line:
            continue
        if line.startswith("-"):
            exc.append(line[1:].strip().rstrip("/"))
        else:
            inc.append(line.rstrip("/"))
    return inc, exc


def under(path, entry):
    return path == entry or path.startswith(entry + "/")


def copy_sources():
    """Entries are relative to src/main/java, or to the project for the stand-ins (stubs/sdk/...)."""
    inc, exc = read_source_list()
    chosen = {}  # path in app-src -> source file
    for entry in inc:
        base = PROJECT if entry.startswith("stubs/") else SRC
        full = os.path.join(base, entry)
        if os.path.isfile(full):
            found = [full]
        elif os.path.isdir(full):
            found = [os.path.join(r, f) for r, _, fs in os.walk(full) for f in fs]
        else:
            sys.exit(f"{SOURCES_LIST} names {entry}, which does not exist")
        for f in found:
            rel = os.path.relpath(f, base)
            if not f.endswith((".kt", ".java")) or any(under(rel, e) for e in exc):
                continue
            # pieces A.N.kt are never compiled on their own, nor are the checked-in R pieces (R.java,
            # R.3-5.java, R$styleable.java): the R classes are generated
            if re.search(r"\.\d+\.(kt|java)$", rel) or rel == "com/dranoza/dranoza/R.java" or \
                    os.path.basename(rel).startswith("R$"):
                continue
            dest = os.path.relpath(f, os.path.join(PROJECT, "stubs/sdk")) if base == PROJECT else rel
            chosen[dest] = f
    if os.path.isdir(APP_SRC):
        shutil.rmtree(APP_SRC)
    for dest, f in chosen.items():
        d = os.path.join(APP_SRC, dest)
        os.makedirs(os.path.dirname(d), exist_ok=True)
        shutil.copy2(f, d)
    log(f"{len(chosen)} source files in the build")
    return set(chosen)


# ---------------------------------------------------------------- 3. resources
def framework_attrs():
    cache = os.path.join(AAPT, "framework-attrs.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt2", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r"resource 0x0101[0-9a-f]{4} attr/(\S+)", out)))
        open(cache, "w").write("\n".join(names))
    return set(open(cache).read().split())


def fix_aar_res(src_res, dst_res, known_attrs):
    """Makes a modern AAR's res link against API 29's framework-res: inlines <macro>s, turns
    android:lStar in styleables into a local attr, replaces API 31+ system colours and drops the
    android: attributes that API 29 does not know."""
    macros = {}
    for root, _, files in os.walk(src_res):
        for f in files:
            if f.endswith(".xml") and os.path.basename(root).startswith("values"):
                t = open(os.path.join(root, f), encoding="utf-8").read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', t):
                    macros[m.group(1)] = m.group(2).strip()
    for _ in range(5):
        for k, v in macros.items():
            if v.startswith("@macro/"):
                macros[k] = macros.get(v[7:], v)

    def drop_attr(m):
        name = m.group(1)
        return "" if name not in known_attrs else m.group(0)

    for root, _, files in os.walk(src_res):
        rel = os.path.relpath(root, src_res)
        os.makedirs(os.path.join(dst_res, rel), exist_ok=True)
        for f in files:
            sp, dp = os.path.join(root, f), os.path.join(dst_res, rel, f)
            if not f.endswith(".xml"):
                shutil.copy2(sp, dp)
                continue
            t = open(sp, encoding="utf-8").read()
            t = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", t)
            t = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), "@null"), t)
            t = t.replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')
            t = re.sub(r"@android:color/system_[A-Za-z0-9_]+", "#ff808080", t)
            if os.path.basename(root).startswith("values"):
                t = re.sub(r'<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                           lambda m: m.group(0) if m.group(1) in known_attrs else "", t)
                t = re.sub(r'<item name="android:([A-Za-z0-9_]+)"[^>]*/>',
                           lambda m: m.group(0) if m.group(1) in known_attrs else "", t)
                t = re.sub(r'<attr name="android:([A-Za-z0-9_]+)"\s*/>',
                           lambda m: m.group(0) if m.group(1) in known_attrs else "", t)
            else:
                t = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"', lambda m: drop_attr(m), t)
            open(dp, "w", encoding="utf-8").write(t)
    return macros


def aar_package(manifest):
    m = re.search(r'package="([^"]+)"', manifest)
    return m.group(1) if m else None


def compile_aar_res(known):
    """-> list of (package, compiled zip, R.txt path) in class-path order."""
    out = []
    for kind in ("main", "test"):
        for aar in aars(kind):
            name = os.path.basename(aar)[:-4]
            base = os.path.join(AAPT, "aar", name)
            zpath = os.path.join(base, "res.zip")
            info = os.path.join(base, "info.txt")
            key = digest([aar])
            if not stamp_ok("res-" + name, key):
                if os.path.isdir(base):
                    shutil.rmtree(base)
                os.makedirs(base)
                pkg, has_res = None, False
                with zipfile.ZipFile(aar) as z:
                    names = z.namelist()
                    if "AndroidManifest.xml" in names:
                        pkg = aar_package(z.read("AndroidManifest.xml").decode("utf-8", "replace"))
                    if "R.txt" in names:
                        open(os.path.join(base, "R.txt"), "wb").write(z.read("R.txt"))
                    res_files = [n for n in names if n.startswith("res/") and not n.endswith("/")]
                    if res_files:
                        has_res = True
                        for n in res_files:
                            d = os.path.join(base, "raw", n)
                            os.makedirs(os.path.dirname(d), exist_ok=True)
                            open(d, "wb").write(z.read(n))
                if has_res:
                    fix_aar_res(os.path.join(base, "raw/res"), os.path.join(base, "res"), known)
                    r = subprocess.run(["aapt2", "compile", "--dir", os.path.join(base, "res"), "-o", zpath],
                                       capture_output=True, text=True)
                    if r.returncode != 0:
                        sys.exit(f"aapt2 compile failed for {name}:\n{r.stderr[-4000:]}")
                open(info, "w").write(f"{pkg or ''}\n{'1' if has_res else '0'}\n")
                stamp_set("res-" + name, key)
            pkg, has_res = open(info).read().split("\n")[:2]
            rtxt = os.path.join(base, "R.txt")
            out.append((pkg, zpath if has_res == "1" else None, rtxt if os.path.exists(rtxt) else None, kind))
    return out


def pinned_ids():
    """The ids of the checked-in R pieces: {(type, name): id}."""
    pins = {}
    for piece in R_PIECES:
        p = os.path.join(SRC, "com/dranoza/dranoza", piece)
        if not os.path.exists(p):
            continue
        cls = None
        for line in open(p, encoding="utf-8"):
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                cls = m.group(1)
                continue
            m = re.match(r"\s*public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", line)
            if m and cls and cls != "styleable":
                v = int(m.group(2), 0)
                if v >> 24 == 0x7f:
                    pins[(cls, m.group(1))] = v
    return pins


def read_rtxt(path):
    """R.txt -> list of (kind, type, name, value string)."""
    rows = []
    for line in open(path, encoding="utf-8"):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            rows.append(tuple(parts))
    return rows


def link(zips, app_zip, out_apk, extra_args):
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", os.path.join(PROJECT, "src/main/AndroidManifest.xml"),
           "--auto-add-overlay", "--no-version-vectors", "-o", out_apk]
    for z in zips:
        cmd += ["-R", z]
    cmd += ["-R", app_zip]
    cmd += extra_args
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("aapt2 link failed:\n" + r.stderr[-20000:])


def resources():
    os.makedirs(AAPT, exist_ok=True)
    known = framework_attrs()
    libs = compile_aar_res(known)
    app_res = os.path.join(PROJECT, "src/main/res")
    app_zip = os.path.join(AAPT, "app.zip")
    if os.path.exists(app_zip):
        os.remove(app_zip)
    r = subprocess.run(["aapt2", "compile", "--dir", app_res, "-o", app_zip], capture_output=True, text=True)
    if r.returncode != 0:
        sys.exit("aapt2 compile failed for src/main/res:\n" + r.stderr[-20000:])
    # the old support library's res clash with AndroidX's (same attrs, other formats): only its R
    # classes are written, with the AndroidX values where the names match
    zips = [z for (_, z, _, _) in libs if z and "/com.android.support." not in z]
    # pass 1: every symbol, ids unpinned
    r1 = os.path.join(AAPT, "R-pass1.txt")
    link(zips, app_zip, os.path.join(AAPT, "pass1.ap_"), ["--output-text-symbols", r1])
    pins = pinned_ids()
    used = {}  # type -> set of ids
    type_ids = {}
    for (t, n), v in pins.items():
        type_ids.setdefault(t, (v >> 16) & 0xff)
        used.setdefault(t, set()).add(v)
    taken_types = set(type_ids.values())
    ids = dict(pins)
    rows = [r for r in read_rtxt(r1) if r[0] == "int" and r[1] != "styleable"]
    for _, t, n, _ in rows:
        if t not in type_ids:
            tid = next(i for i in range(1, 0xff) if i not in taken_types)
            type_ids[t] = tid
            taken_types.add(tid)
    nexts = {}
    for _, t, n, _ in sorted(rows, key=lambda r: (r[1], r[2])):
        if (t, n) in ids:
            continue
        tid = type_ids[t]
        e = nexts.get(t, 0)
        while (0x7f000000 | tid << 16 | e) in used.get(t, set()):
            e += 1
        v = 0x7f000000 | tid << 16 | e
        used.setdefault(t, set()).add(v)
        nexts[t] = e + 1
        ids[(t, n)] = v
    names_in_res = {(t, n) for _, t, n, _ in rows}
    stable = os.path.join(AAPT, "stable-ids.txt")
    with open(stable, "w") as f:
        for (t, n), v in sorted(ids.items(), key=lambda kv: kv[1]):
            if (t, n) in names_in_res:
                f.write(f"{APP_PACKAGE}:{t}/{n} = 0x{v:08x}\n")
    # pass 2: pinned, with the R classes
    if os.path.isdir(APP_GEN):
        shutil.rmtree(APP_GEN)
    os.makedirs(APP_GEN)
    rtxt = os.path.join(AAPT, "R.txt")
    link(zips, app_zip, os.path.join(TARGET, "app.ap_"),
         ["--stable-ids", stable, "--java", APP_GEN, "--output-text-symbols", rtxt,
          "--extra-packages", ":".join(EXTRA_PACKAGES)])
    final = {(t, n): v for _, t, n, v in read_rtxt(rtxt)}
    moved = [f"{t}/{n}: 0x{v:08x} -> {final[(t, n)]}" for (t, n), v in pins.items()
             if (t, n) in final and int(final[(t, n)], 0) != v]
    if moved:
        sys.exit("pinned resource ids moved:\n" + "\n".join(moved[:50]))
    log(f"resources linked: {len(final)} symbols, {sum(1 for k in pins if k in final)} of {len(pins)} pinned ids present")
    # R classes of the AARs' packages, from their R.txt with the linked values
    written = {APP_PACKAGE, *EXTRA_PACKAGES}
    for pkg, _, lib_rtxt, kind in libs:
        if not pkg or not lib_rtxt or pkg in written:
            continue
        written.add(pkg)
        out_dir = APP_GEN if kind == "main" else os.path.join(TARGET, "generated-test-sources/r")
        write_lib_r(pkg, read_rtxt(lib_rtxt), final, out_dir)


def write_lib_r(pkg, rows, final, out_dir):
    by_type = {}
    for kind, t, n, v in rows:
        if t == "styleable":
            if kind == "int[]":
                # recompute the attr ids of the array from the linked values
                key = ("styleable", n)
                val = final.get(key, v)
            else:
                val = final.get((t, n), v)
        else:
            val = final.get((t, n), v)
        by_type.setdefault(t, []).append((kind, n, val))
    lines = [f"package {pkg};", "", "public final class R {"]
    for t, entries in sorted(by_type.items()):
        lines.append(f"  public static final class {t} {{")
        names = set()
        for kind, n, val in entries:
            names.add(n)
            lines.append(f"    public static {kind} {n} = {val};")
        if t == "styleable" and "ColorStateListItem_lStar" in names and "ColorStateListItem_android_lStar" not in names:
            lines.append("    public static int ColorStateListItem_android_lStar = ColorStateListItem_lStar;")
        lines.append("  }")
    lines.append("}")
    d = os.path.join(out_dir, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, "R.java"), "w").write("\n".join(lines) + "\n")


# ---------------------------------------------------------------- 4. Robolectric
def robolectric_config():
    d = os.path.join(TARGET, "test-classes/com/android/tools")
    os.makedirs(d, exist_ok=True)
    assets = os.path.join(PROJECT, "src/main/assets")
    os.makedirs(os.path.join(TARGET, "empty-assets"), exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(TARGET, 'app.ap_')}\n")
        f.write(f"android_merged_manifest={os.path.join(PROJECT, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_merged_assets={assets if os.path.isdir(assets) else os.path.join(TARGET, 'empty-assets')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def jdk_shim():
    """Java 21 classes that served SDKs name, for the Java 17 test host (surefire's --patch-module)."""
    out = os.path.join(TARGET, "jdk-shim")
    shim = os.path.join(PROJECT, "stubs/jdk")
    srcs = [os.path.join(r, f) for r, _, fs in os.walk(shim) for f in fs if f.endswith(".java")]
    os.makedirs(out, exist_ok=True)
    if srcs and not stamp_ok("jdk-shim", digest(srcs)):
        subprocess.run(["javac", "-nowarn", "--patch-module", "java.base=" + shim, "-d", out] + srcs, check=True)
        stamp_set("jdk-shim", digest(srcs))


# ---------------------------------------------------------------- 5. Hilt components
def filter_components(chosen):
    rel = "com/dranoza/dranoza/DranozaApplication_HiltComponents.java"
    path = os.path.join(APP_SRC, rel)
    if not os.path.exists(path):
        return
    stems = {os.path.splitext(p)[0] for p in chosen}
    t = open(path, encoding="utf-8").read()
    dropped = []
    for full, name in re.findall(r"^import ((?:com\.dranoza|zendesk)[\w.]*\.(\w+));$", t, re.M):
        if full.replace(".", "/") not in stems:
            dropped.append(name)
    for name in dropped:
        t = re.sub(rf"^import [\w.]+\.{name};\n", "", t, flags=re.M)
        ref = rf"\b{name}(?:\.\w+)*(?:\.class)?"
        t = re.sub(rf"(\{{\s*){ref}\s*,\s*", r"\1", t)
        t = re.sub(rf"\s*,\s*{ref}(?=[\s,{{}}])", "", t)
        t = re.sub(rf"(implements\s+){ref}\s*,\s*", r"\1", t)
    open(path, "w", encoding="utf-8").write(t)
    if dropped:
        log(f"Hilt components: {len(dropped)} entry points or modules not in the build yet")


def main():
    os.makedirs(TARGET, exist_ok=True)
    unpack_classes("main", os.path.join(TARGET, "classes"))
    unpack_classes("test", os.path.join(TARGET, "test-classes"))
    chosen = copy_sources()
    resources()
    robolectric_config()
    jdk_shim()
    filter_components(chosen)


main()
