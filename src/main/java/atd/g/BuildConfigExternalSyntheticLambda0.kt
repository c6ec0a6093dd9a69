/*
 * Bundles many no-argument actions behind one function object: the id given at construction is
 * kept, and each invoke switches on it to pick one action. Most ids forward to a static
 * BuildConfig method and return its result. Ids 1 to 5 are handled inline: they return a constant,
 * throw, look up SQLiteDatabase methods by reflection, or build a RawWorkInfoDao_Impl.
 */
package atd.g

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.RawWorkInfoDao_Impl
import java.lang.reflect.Method

class `BuildConfig$$ExternalSyntheticLambda0`(i: Int) : () -> Any? {
    /**
     * Set once and never changed, so a given instance always runs the same branch.
     */
    @JvmField
    val `$r8$classId`: Int = i

    /**
     * The WorkDatabase_Impl argument is neither stored nor used; this constructor only fixes the
     * id at 5, so invoke returns a new RawWorkInfoDao_Impl on each call.
     */
    constructor(impl: WorkDatabase_Impl) : this(5)

    /**
     * Returns Any? because the branches yield different types (Boolean, Method, a DAO, BuildConfig
     * results), and ids 3 and 4 can yield null.
     */
    override fun invoke(): Any? {
        when (`$r8$classId`) {
            0 -> return BuildConfig.`$r8$lambda$XU_FzQBTuIbPDdarDhcubLkhHTQ`()
            1 -> return true
            // Id 2 never produces a value; every call throws.
            2 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            3 -> {
                // Reflective lookup of SQLiteDatabase.getThreadSession(); null if unavailable
                try {
                    // getDeclaredMethod also finds non-public methods; any failure, including a
                    // missing method, reaches the catch and returns null.
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                    return declaredMethod
                } catch (e: Throwable) {
                    return null
                }
            }
            4 -> {
                // Resolves beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the session type
                try {
                    // Does not look the method up itself but reads
                    // FrameworkSQLiteDatabase.getThreadSessionMethod, so a null there gives null
                    // here.
                    val method: Method? = FrameworkSQLiteDatabase.getThreadSessionMethod
                    if (method != null) {
                        val returnType = method.returnType
                        if (returnType != null) {
                            // Parameter types must match exactly; a mismatch throws
                            // NoSuchMethodException, which the empty catch turns into the null
                            // below.
                            return returnType.getDeclaredMethod(
                                "beginTransaction",
                                Int::class.javaPrimitiveType,
                                SQLiteTransactionListener::class.java,
                                Int::class.javaPrimitiveType,
                                CancellationSignal::class.java
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
                // Reached on a null method, a null return type or any caught exception.
                return null
            }
            5 -> return RawWorkInfoDao_Impl()
            6 -> return BuildConfig.`$r8$lambda$2_jGRTozllyiBRmKcPE122YJfOk`()
            7 -> return BuildConfig.`$r8$lambda$_yYPXEuEy9cde89rWSoNX8MmTSk`()
            8 -> return BuildConfig.`$r8$lambda$QN7xKINcnpivKXll5aDHrzTrTlQ`()
            9 -> return BuildConfig.`$r8$lambda$WWMDfy_yJS9bqkPDnLZdHaYo9Po`()
            10 -> return BuildConfig.`$r8$lambda$aJTQEiHRzhIQntzLXYWzXfKo_2U`()
            11 -> return BuildConfig.`$r8$lambda$77NUaqOR6YPkbuN9UQ6nc7TRKtU`()
            12 -> return BuildConfig.`$r8$lambda$I8rDAvbEjSG_DFyerItY4PaQddo`()
            13 -> return BuildConfig.`$r8$lambda$p__dleYJo8m4lWKVmE9s9SdcyXE`()
            14 -> return BuildConfig.`$r8$lambda$mUwtckD49iboSpsI3LQL3gbe40U`()
            15 -> return BuildConfig.`$r8$lambda$CLp71nO1zTXdxbGiZJZWlMYe464`()
            16 -> return BuildConfig.`$r8$lambda$s97lHiJyptySSghNbDvHiv97DzM`()
            17 -> return BuildConfig.`$r8$lambda$_3ScjnKeW9wnMi9_ied8oguEC2I`()
            18 -> return BuildConfig.`$r8$lambda$7j85u4WvfmL8KF7Y6NYz9wDsrXM`()
            19 -> return BuildConfig.`$r8$lambda$lMXIcm6nFyODef16ttyG_gkE0lc`()
            20 -> return BuildConfig.`$r8$lambda$JJlQNO3nQczoLT7ncwx6B21SSzY`()
            21 -> return BuildConfig.`$r8$lambda$_OaRUMWIhydRsobuk2Av04fP858`()
            22 -> return BuildConfig.`$r8$lambda$fu07cVGNIkoaImkh_J0nW8VdaUY`()
            23 -> return BuildConfig.`$r8$lambda$JFb3TbXKJY2QUo3Ls6nep9XJuuc`()
            24 -> return BuildConfig.`$r8$lambda$Ewu5t6LO2wzSUrgbzuqJReoxb2w`()
            25 -> return BuildConfig.`$r8$lambda$atZSVozXj5bfwqFs9_hwhM_eZ1A`()
            26 -> return BuildConfig.`$r8$lambda$NPrUozGpVgDqReCeDD1TkG8DIXA`()
            27 -> return BuildConfig.`$r8$lambda$32VjxYPm5FmsS2uRehm1tpl_Mpc`()
            // Any id outside 0 to 28, including negative ids, goes to the final branch.
            28 -> return BuildConfig.`$r8$lambda$9K0Rc6Ywl5d3v_LN_8S7nlEj0rs`()
            else -> return BuildConfig.`$r8$lambda$ZY8CCqEAW_RcIdUviYx_2afiayw`()
        }
    }
}
