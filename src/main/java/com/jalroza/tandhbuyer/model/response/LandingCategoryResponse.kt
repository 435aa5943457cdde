/*
 * Wraps the featured categories that getRequireCategoryListLanding returns for one page.
 */
package com.jalroza.tandhbuyer.model.response

data class LandingCategoryResponse(
    var mainCategory: List<MainCategory> = listOf()
)
