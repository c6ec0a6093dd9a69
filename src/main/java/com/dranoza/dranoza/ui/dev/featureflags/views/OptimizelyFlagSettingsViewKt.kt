package com.dranoza.dranoza.ui.dev.featureflags.views
