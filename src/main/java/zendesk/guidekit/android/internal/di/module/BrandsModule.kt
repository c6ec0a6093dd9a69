/*
 * Supplies the brands REST API by having the given Retrofit instance build a BrandsApi
 * implementation.
 */
package zendesk.guidekit.android.internal.di.module

import retrofit2.Retrofit
import zendesk.guidekit.android.internal.di.GuideKitScope
import zendesk.guidekit.android.internal.rest.BrandsApi

public class BrandsModule {

    @GuideKitScope
    public fun providesBrandsApi(
        retrofit: Retrofit
    ): BrandsApi {
        // Retrofit generates the implementation from the interface's annotated methods.
        return retrofit.create(BrandsApi::class.java)
    }
}
