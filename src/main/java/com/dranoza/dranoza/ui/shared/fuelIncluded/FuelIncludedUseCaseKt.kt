package com.dranoza.dranoza.ui.shared.fuelIncluded
