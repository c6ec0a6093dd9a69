package com.juul.kable
