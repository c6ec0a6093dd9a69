package com.dranoza.dranoza.ui.account.waivers
