/*
 * File name under which ReportingRepository stores the current report.
 */
package com.dranoza.dranoza.reporting

import com.dranoza.dranoza.annotations.Persisted

@Persisted
const val SAVED_REPORT_FILENAME = "conditionReport"
