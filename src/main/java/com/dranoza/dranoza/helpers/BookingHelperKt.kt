package com.dranoza.dranoza.helpers
