package com.dranoza.dranoza.ui.drive.dialogs
