/*
 * Records a write type as a "writeType" detail holding its name.
 */
package com.juul.kable.logs

import com.juul.kable.WriteType

@Throws(IllegalArgumentException::class)
internal fun LogMessage.detail(writeType: WriteType) = detail("writeType", writeType.name)
