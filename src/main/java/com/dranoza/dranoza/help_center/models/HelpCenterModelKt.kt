/*
 * Distinct integer modelType tags, with JvmName setting the class name Java callers see.
 */
@file:JvmName("HelpCenterModelKt")

package com.dranoza.dranoza.help_center.models

const val SECTION_TYPE: Int = 1
const val ARTICLE_TYPE: Int = 2
const val SUB_SECTION_TYPE: Int = 3
