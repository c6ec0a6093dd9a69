/*
 * Runtime exception whose message is read from the image_upload_failed string resource on each
 * access.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper

class ImageUploadFailedException(val resourceHelper: ResourceHelper) : RuntimeException() {

    override val message: String?
        get() = resourceHelper.getString(R.string.image_upload_failed)
}
