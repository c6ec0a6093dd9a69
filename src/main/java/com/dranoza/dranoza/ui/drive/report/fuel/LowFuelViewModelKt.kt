package com.dranoza.dranoza.ui.drive.report.fuel
