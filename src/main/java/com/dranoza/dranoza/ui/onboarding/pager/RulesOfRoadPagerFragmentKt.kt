package com.dranoza.dranoza.ui.onboarding.pager
