package com.dranoza.dranoza.ui.drive.checkin
