package com.dranoza.dranoza.ui.drive.rating
