/*
 * Builds sorted display lists of countries from a fixed table of lowercase two-letter codes, each
 * paired with a string resource id. countryData is a read-only top-level Set that is initialized
 * once and shared by every caller. getSortedCountryNameData reads that set and resolves each name
 * through the Resources it is given. It flags the entry whose code equals the last element of
 * TOP_COUNTRY_CODES and then sorts the records. Nothing is cached, so each call looks up the names
 * again, using the passed Resources' current configuration.
 */
package com.dranoza.dranoza.helpers

import android.content.res.Resources

import com.dranoza.dranoza.R

/**
 * Each entry pairs a code with a name resource, so the displayed names come from string resources
 * and follow the app's resource configuration. setOf keeps the literal order and drops any element
 * equal to an earlier one. That order is not alphabetical and does not affect output, because
 * getSortedCountryNameData sorts afterwards. To add a country, add an entry here and a matching
 * string resource; an R.string reference with no resource behind it fails to compile. Removing an
 * entry drops that country from every list built from this set.
 */
val countryData =
    setOf(
        CountryNameData("bd", R.string.bd_country_name),
        CountryNameData("be", R.string.be_country_name),
        CountryNameData("bf", R.string.bf_country_name),
        CountryNameData("bg", R.string.bg_country_name),
        CountryNameData("ba", R.string.ba_country_name),
        CountryNameData("bb", R.string.bb_country_name),
        CountryNameData("wf", R.string.wf_country_name), // Wallis and Futuna
        CountryNameData("bm", R.string.bm_country_name),
        CountryNameData("bn", R.string.bn_country_name),
        CountryNameData("bo", R.string.bo_country_name),
        CountryNameData("bh", R.string.bh_country_name),
        CountryNameData("bi", R.string.bi_country_name),
        CountryNameData("bj", R.string.bj_country_name),
        CountryNameData("bt", R.string.bt_country_name),
        CountryNameData("jm", R.string.jm_country_name),
        CountryNameData("bv", R.string.bv_country_name), // Bouvet Island
        CountryNameData("bw", R.string.bw_country_name),
        CountryNameData("ws", R.string.ws_country_name),
        CountryNameData("br", R.string.br_country_name),
        CountryNameData("bs", R.string.bs_country_name),
        CountryNameData("je", R.string.je_country_name), // Jersey
        CountryNameData("by", R.string.by_country_name),
        CountryNameData("bz", R.string.bz_country_name),
        CountryNameData("ru", R.string.ru_country_name),
        CountryNameData("rw", R.string.rw_country_name),
        CountryNameData("rs", R.string.rs_country_name),
        CountryNameData("re", R.string.re_country_name), // Reunion
        CountryNameData("tm", R.string.tm_country_name),
        CountryNameData("tj", R.string.tj_country_name),
        CountryNameData("ro", R.string.ro_country_name),
        CountryNameData("tk", R.string.tk_country_name),
        CountryNameData("gw", R.string.gw_country_name),
        CountryNameData("gu", R.string.gu_country_name),
        CountryNameData("gt", R.string.gt_country_name),
        CountryNameData("gs", R.string.gs_country_name), // South Georgia and the South Sandwich Islands
        CountryNameData("gr", R.string.gr_country_name),
        CountryNameData("gq", R.string.gq_country_name),
        CountryNameData("gp", R.string.gp_country_name), // Guadeloupe
        CountryNameData("jp", R.string.jp_country_name),
        CountryNameData("gy", R.string.gy_country_name),
        CountryNameData("gg", R.string.gg_country_name), // Guernsey
        CountryNameData("gf", R.string.gf_country_name), // French Guiana
        CountryNameData("ge", R.string.ge_country_name),
        CountryNameData("gd", R.string.gd_country_name),
        CountryNameData("gb", R.string.gb_country_name),
        CountryNameData("ga", R.string.ga_country_name),
        CountryNameData("sv", R.string.sv_country_name),
        CountryNameData("gn", R.string.gn_country_name),
        CountryNameData("gm", R.string.gm_country_name),
        CountryNameData("gl", R.string.gl_country_name),
        CountryNameData("gi", R.string.gi_country_name),
        CountryNameData("gh", R.string.gh_country_name),
        CountryNameData("om", R.string.om_country_name),
        CountryNameData("tn", R.string.tn_country_name),
        CountryNameData("jo", R.string.jo_country_name),
        CountryNameData("hr", R.string.hr_country_name),
        CountryNameData("ht", R.string.ht_country_name),
        CountryNameData("hu", R.string.hu_country_name),
        CountryNameData("hk", R.string.hk_country_name),
        CountryNameData("hn", R.string.hn_country_name),
        CountryNameData("hm", R.string.hm_country_name),
        CountryNameData("ve", R.string.ve_country_name),
        CountryNameData("pr", R.string.pr_country_name), // Puerto Rico
        CountryNameData("pw", R.string.pw_country_name),
        CountryNameData("pt", R.string.pt_country_name),
        CountryNameData("sj", R.string.sj_country_name), // Svalbard and Jan Mayen
        CountryNameData("py", R.string.py_country_name),
        CountryNameData("iq", R.string.iq_country_name),
        CountryNameData("pa", R.string.pa_country_name),
        CountryNameData("pf", R.string.pf_country_name), // French Polynesia
        CountryNameData("pg", R.string.pg_country_name),
        CountryNameData("pe", R.string.pe_country_name),
        CountryNameData("pk", R.string.pk_country_name),
        CountryNameData("ph", R.string.ph_country_name),
        CountryNameData("pn", R.string.pn_country_name),
        CountryNameData("pl", R.string.pl_country_name),
        CountryNameData("pm", R.string.pm_country_name), // Saint Pierre and Miquelon
        CountryNameData("zm", R.string.zm_country_name),
        CountryNameData("eh", R.string.eh_country_name), // Western Sahara
        CountryNameData("ee", R.string.ee_country_name),
        CountryNameData("eg", R.string.eg_country_name),
        CountryNameData("za", R.string.za_country_name),
        CountryNameData("ec", R.string.ec_country_name),
        CountryNameData("it", R.string.it_country_name),
        CountryNameData("vn", R.string.vn_country_name),
        CountryNameData("sb", R.string.sb_country_name),
        CountryNameData("et", R.string.et_country_name),
        CountryNameData("so", R.string.so_country_name),
        CountryNameData("zw", R.string.zw_country_name),
        CountryNameData("sa", R.string.sa_country_name),
        CountryNameData("es", R.string.es_country_name),
        CountryNameData("er", R.string.er_country_name),
        CountryNameData("me", R.string.me_country_name), // Montenegro
        CountryNameData("md", R.string.md_country_name), // Moldova
        CountryNameData("mg", R.string.mg_country_name),
        CountryNameData("ma", R.string.ma_country_name),
        CountryNameData("mc", R.string.mc_country_name), // Monaco
        CountryNameData("uz", R.string.uz_country_name),
        CountryNameData("mm", R.string.mm_country_name),
        CountryNameData("ml", R.string.ml_country_name),
        CountryNameData("mo", R.string.mo_country_name), // Macao
        CountryNameData("mn", R.string.mn_country_name),
        CountryNameData("mh", R.string.mh_country_name),
        CountryNameData("mk", R.string.mk_country_name), // North Macedonia
        CountryNameData("mu", R.string.mu_country_name),
        CountryNameData("mt", R.string.mt_country_name),
        CountryNameData("mw", R.string.mw_country_name),
        CountryNameData("mv", R.string.mv_country_name), // Maldives
        CountryNameData("mq", R.string.mq_country_name), // Martinique
        CountryNameData("mp", R.string.mp_country_name), // Northern Mariana Islands
        CountryNameData("ms", R.string.ms_country_name), // Montserrat
        CountryNameData("mr", R.string.mr_country_name), // Mauritania
        CountryNameData("im", R.string.im_country_name), // Isle of Man
        CountryNameData("ug", R.string.ug_country_name),
        CountryNameData("tz", R.string.tz_country_name),
        CountryNameData("my", R.string.my_country_name),
        CountryNameData("mx", R.string.mx_country_name),
        CountryNameData("il", R.string.il_country_name),
        CountryNameData("fr", R.string.fr_country_name),
        CountryNameData("io", R.string.io_country_name), // British Indian Ocean Territory
        CountryNameData("sh", R.string.sh_country_name), // Saint Helena
        CountryNameData("fi", R.string.fi_country_name),
        CountryNameData("fj", R.string.fj_country_name),
        CountryNameData("fk", R.string.fk_country_name), // Falkland Islands
        CountryNameData("fm", R.string.fm_country_name), // Micronesia
        CountryNameData("fo", R.string.fo_country_name), // Faroe Islands
        CountryNameData("ni", R.string.ni_country_name),
        CountryNameData("nl", R.string.nl_country_name),
        CountryNameData("no", R.string.no_country_name),
        CountryNameData("na", R.string.na_country_name),
        CountryNameData("vu", R.string.vu_country_name),
        CountryNameData("nc", R.string.nc_country_name), // New Caledonia
        CountryNameData("ne", R.string.ne_country_name), // Niger
        CountryNameData("nf", R.string.nf_country_name), // Norfolk Island
        CountryNameData("ng", R.string.ng_country_name), // Nigeria
        CountryNameData("nz", R.string.nz_country_name),
        CountryNameData("np", R.string.np_country_name), // Nepal
        CountryNameData("nr", R.string.nr_country_name), // Nauru
        CountryNameData("nu", R.string.nu_country_name), // Niue
        CountryNameData("ck", R.string.ck_country_name), // Cook Islands
        CountryNameData("xk", R.string.xk_country_name), // Kosovo
        CountryNameData("ci", R.string.ci_country_name), // Cote d'Ivoire
        CountryNameData("ch", R.string.ch_country_name), // Switzerland
        CountryNameData("co", R.string.co_country_name), // Colombia
        CountryNameData("cn", R.string.cn_country_name), // China
        CountryNameData("cm", R.string.cm_country_name), // Cameroon
        CountryNameData("cl", R.string.cl_country_name), // Chile
        CountryNameData("cc", R.string.cc_country_name), // Cocos (Keeling) Islands
        CountryNameData("ca", R.string.ca_country_name), // Canada
        CountryNameData("cg", R.string.cg_country_name), // Congo
        CountryNameData("cf", R.string.cf_country_name), // Central African Republic
        CountryNameData("cz", R.string.cz_country_name), // Czechia
        CountryNameData("cy", R.string.cy_country_name), // Cyprus
        CountryNameData("cx", R.string.cx_country_name), // Christmas Island
        CountryNameData("cr", R.string.cr_country_name), // Costa Rica
        CountryNameData("cv", R.string.cv_country_name), // Cabo Verde
        CountryNameData("cu", R.string.cu_country_name), // Cuba
        CountryNameData("sz", R.string.sz_country_name), // Eswatini
        CountryNameData("sy", R.string.sy_country_name), // Syrian Arab Republic
        CountryNameData("kg", R.string.kg_country_name), // Kyrgyzstan
        CountryNameData("ke", R.string.ke_country_name), // Kenya
        CountryNameData("sr", R.string.sr_country_name), // Suriname
        CountryNameData("ki", R.string.ki_country_name), // Kiribati
        CountryNameData("kh", R.string.kh_country_name), // Cambodia
        CountryNameData("kn", R.string.kn_country_name), // Saint Kitts and Nevis
        CountryNameData("km", R.string.km_country_name), // Comoros
        CountryNameData("st", R.string.st_country_name), // Sao Tome and Principe
        CountryNameData("sk", R.string.sk_country_name), // Slovakia
        CountryNameData("kr", R.string.kr_country_name), // South Korea
        CountryNameData("si", R.string.si_country_name), // Slovenia
        CountryNameData("kp", R.string.kp_country_name), // North Korea
        CountryNameData("kw", R.string.kw_country_name), // Kuwait
        CountryNameData("sn", R.string.sn_country_name), // Senegal
        CountryNameData("sm", R.string.sm_country_name), // San Marino
        CountryNameData("sl", R.string.sl_country_name), // Sierra Leone
        CountryNameData("sc", R.string.sc_country_name), // Seychelles
        CountryNameData("kz", R.string.kz_country_name), // Kazakhstan
        CountryNameData("ky", R.string.ky_country_name), // Cayman Islands
        CountryNameData("sg", R.string.sg_country_name), // Singapore
        CountryNameData("se", R.string.se_country_name), // Sweden
        CountryNameData("sd", R.string.sd_country_name), // Sudan
        CountryNameData("do", R.string.do_country_name), // Dominican Republic
        CountryNameData("dm", R.string.dm_country_name), // Dominica
        CountryNameData("dj", R.string.dj_country_name), // Djibouti
        CountryNameData("dk", R.string.dk_country_name), // Denmark
        CountryNameData("vg", R.string.vg_country_name), // Virgin Islands, British
        CountryNameData("de", R.string.de_country_name), // Germany
        CountryNameData("ye", R.string.ye_country_name), // Yemen
        CountryNameData("dz", R.string.dz_country_name), // Algeria
        CountryNameData("us", R.string.us_country_name), // United States
        CountryNameData("uy", R.string.uy_country_name), // Uruguay
        CountryNameData("yt", R.string.yt_country_name), // Mayotte
        CountryNameData("um", R.string.um_country_name), // United States Minor Outlying Islands
        CountryNameData("lb", R.string.lb_country_name), // Lebanon
        CountryNameData("lc", R.string.lc_country_name), // Saint Lucia
        CountryNameData("la", R.string.la_country_name), // Lao People's Democratic Republic
        CountryNameData("tv", R.string.tv_country_name), // Tuvalu
        CountryNameData("tw", R.string.tw_country_name), // Taiwan
        CountryNameData("tt", R.string.tt_country_name), // Trinidad and Tobago
        CountryNameData("tr", R.string.tr_country_name), // Türkiye
        CountryNameData("lk", R.string.lk_country_name), // Sri Lanka
        CountryNameData("li", R.string.li_country_name), // Liechtenstein
        CountryNameData("lv", R.string.lv_country_name), // Latvia
        CountryNameData("to", R.string.to_country_name), // Tonga
        CountryNameData("lt", R.string.lt_country_name), // Lithuania
        CountryNameData("lu", R.string.lu_country_name), // Luxembourg
        CountryNameData("lr", R.string.lr_country_name), // Liberia
        CountryNameData("ls", R.string.ls_country_name), // Lesotho
        CountryNameData("th", R.string.th_country_name), // Thailand
        CountryNameData("tf", R.string.tf_country_name),
        CountryNameData("tg", R.string.tg_country_name), // Togo
        CountryNameData("td", R.string.td_country_name), // Chad
        CountryNameData("tc", R.string.tc_country_name), // Turks and Caicos Islands
        CountryNameData("ly", R.string.ly_country_name), // Libya
        CountryNameData("va", R.string.va_country_name), // Holy See
        CountryNameData("vc", R.string.vc_country_name), // Saint Vincent and the Grenadines
        CountryNameData("ae", R.string.ae_country_name), // United Arab Emirates
        CountryNameData("ad", R.string.ad_country_name), // Andorra
        CountryNameData("ag", R.string.ag_country_name), // Antigua and Barbuda
        CountryNameData("af", R.string.af_country_name), // Afghanistan
        CountryNameData("ai", R.string.ai_country_name), // Anguilla
        CountryNameData("vi", R.string.vi_country_name), // Virgin Islands, U.S.
        CountryNameData("is", R.string.is_country_name), // Iceland
        CountryNameData("ir", R.string.ir_country_name), // Iran
        CountryNameData("am", R.string.am_country_name), // Armenia
        CountryNameData("al", R.string.al_country_name), // Albania
        CountryNameData("ao", R.string.ao_country_name), // Angola
        CountryNameData("aq", R.string.aq_country_name), // Antarctica
        CountryNameData("as", R.string.as_country_name), // American Samoa
        CountryNameData("ar", R.string.ar_country_name), // Argentina
        CountryNameData("au", R.string.au_country_name), // Australia
        CountryNameData("at", R.string.at_country_name), // Austria
        CountryNameData("aw", R.string.aw_country_name), // Aruba
        CountryNameData("in", R.string.in_country_name), // India
        CountryNameData("az", R.string.az_country_name), // Azerbaijan
        CountryNameData("ie", R.string.ie_country_name), // Ireland
        CountryNameData("id", R.string.id_country_name), // Indonesia
        CountryNameData("ua", R.string.ua_country_name), // Ukraine
        CountryNameData("qa", R.string.qa_country_name), // Qatar
        CountryNameData("mz", R.string.mz_country_name) // Mozambique
    )

/**
 * Maps every countryData entry to a display record and returns a new List from sorted(). The order
 * comes from the compareTo that CountryDisplayNameData declares, and equal records keep their
 * mapped order because sorted() is stable. getString throws Resources.NotFoundException if an id
 * has no resource at runtime. TOP_COUNTRY_CODES.last() throws NoSuchElementException if that
 * collection is empty, and it is evaluated once per entry. Either exception aborts the whole call,
 * so no partial list is returned.
 */
fun getSortedCountryNameData(resources: Resources) = countryData.map {
    // The third argument is true only for records whose code exactly equals the final element of
    // TOP_COUNTRY_CODES. For example, if that element is "us", the "us" record gets true and every
    // other record gets false. The comparison is case-sensitive and every code in countryData is
    // lowercase, so a final element of "US" would flag nothing.
    CountryDisplayNameData(
        it.countryCode,
        resources.getString(it.displayNameResource),
        TOP_COUNTRY_CODES.last() == it.countryCode
    )
}.sorted()
