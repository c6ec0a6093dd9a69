package com.dranoza.dranoza.events.report

/**
 * The report was sent.
 */
class ReportSuccess
