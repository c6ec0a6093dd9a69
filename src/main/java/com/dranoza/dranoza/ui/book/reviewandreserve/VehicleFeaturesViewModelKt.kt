package com.dranoza.dranoza.ui.book.reviewandreserve
