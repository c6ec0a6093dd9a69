/*
 * The report type toApiVehicleReportModel sets on each API report.
 */
package com.dranoza.dranoza.ui.drive.checkinhub

const val REPORT_TYPE = "MEMBER"
