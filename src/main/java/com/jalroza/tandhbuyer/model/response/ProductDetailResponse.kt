/*
 * Carries one product's details as a single mutable record, including its images, categories,
 * tags, variants, SKU values, clip and contact info.
 */
package com.jalroza.tandhbuyer.model.response

/**
 * Every property is a var with a default, so the no-argument constructor yields zero ids, empty
 * strings and empty lists rather than nulls.
 */
data class ProductDetailResponse(
    var contactInfo: ContactInfo = ContactInfo(),
    var description: String = "",
    var id: Int = 0,
    var name: String = "",
    var price: Int = 0,
    var priceId: Int = 0,
    var productCategory: List<ProductCategory> = emptyList(),
    var productCategoryId: Int = 0,
    var productClip: ProductClip = ProductClip(),
    var productImage: List<ProductImage> = emptyList(),
    var productTypeId: Int = 0,
    var promoteId: Int = 0,
    var promotePercent: Int = 0,
    var promotePrice: Int = 0,
    var qty: Int = 0,
    var sharedUrl: String = "",
    var skuValue: List<SkuValue> = emptyList(),
    var tagsList: List<Tags> = emptyList(),
    var variant: List<Variant> = emptyList(),
    var variantValues: List<VariantValue> = emptyList()
)
