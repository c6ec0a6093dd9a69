package com.dranoza.dranoza.api.repositories
