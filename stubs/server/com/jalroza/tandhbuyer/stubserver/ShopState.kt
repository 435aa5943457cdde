// The state of the stand-in shop server (see ShopServer.kt): the shape of stubs/shop-data.json, loaded with
// Gson, then changed in memory by the requests. Picture fields hold names of the `pictures` palette.
package com.jalroza.tandhbuyer.stubserver

class ShopState(
    var messengerId: String = "",
    var contactInfo: Contact = Contact(),
    var pictures: Map<String, String> = mapOf(),
    var banners: List<Banner> = listOf(),
    var categories: List<Category> = listOf(),
    var tags: List<Tag> = listOf(),
    var variants: List<VariantDef> = listOf(),
    var products: List<Product> = listOf(),
    var rewards: List<Reward> = listOf(),
    var cities: List<City> = listOf(),
    var deliveryTimes: List<DeliveryTime> = listOf(),
    var occupied: List<OccupiedSlot> = listOf(),
    var paymentServices: List<PaymentService> = listOf(),
    var banks: List<Bank> = listOf(),
    var user: User = User(),
    var orders: MutableList<Order> = mutableListOf()
)

data class Contact(var facebookLink: String = "", var messengerLink: String = "", var phNo: String = "")
data class Banner(var id: Int = 0, var type: Int = 0, var image: String = "")

/** A main category has parentId 0; a sub-category names its main category. */
data class Category(var id: Int = 0, var name: String = "", var image: String = "", var parentId: Int = 0)
data class Tag(var id: Int = 0, var name: String = "")
data class VariantDef(var id: Int = 0, var name: String = "", var values: List<ValueDef> = listOf())
data class ValueDef(var id: Int = 0, var name: String = "")

/** productTypeId 1 = normal, 2 = virtual; `variants` are VariantDef ids in order; `added` orders the newest. */
data class Product(
    var id: Int = 0,
    var name: String = "",
    var description: String = "",
    var price: Int = 0,
    var promotePercent: Int = 0,
    var categoryId: Int = 0,
    var subCategoryId: Int = 0,
    var productTypeId: Int = 1,
    var added: String = "",
    var images: List<String> = listOf(),
    var tags: List<Int> = listOf(),
    var variants: List<Int> = listOf(),
    var skus: List<Sku> = listOf()
)

/** values: one value name per variant of the product, in its order; price 0 = the product's price. */
data class Sku(var id: Int = 0, var values: List<String> = listOf(), var qty: Int = 0, var price: Int = 0)
data class Reward(var productId: Int = 0, var point: Int = 0, var rewardAmount: Double = 0.0, var rewardPercent: Int = 0)
data class City(var id: Int = 0, var name: String = "", var towns: List<Town> = listOf())
data class Town(
    var id: Int = 0,
    var name: String = "",
    var serviceAmount: Double = 0.0,
    var fromEstDeliveryDay: Int = 0,
    var toEstDeliveryDay: Int = 0
)
data class DeliveryTime(var id: Int = 0, var fromTime: String = "", var toTime: String = "")

/** A taken delivery slot, dayOffset days from today. */
data class OccupiedSlot(var dayOffset: Int = 0, var fromTime: String = "", var toTime: String = "")
data class PaymentService(
    var id: Int = 0,
    var name: String = "",
    var image: String = "",
    var accountName: String = "",
    var accountNo: String = ""
)
data class Bank(var id: Int = 0, var name: String = "", var image: String = "", var accountName: String = "", var accountNo: String = "")

data class User(
    var id: Int = 0,
    var name: String = "",
    var phoNo: String = "",
    var password: String = "",
    var token: String = "",
    var points: Int = 0,
    var delivery: Delivery = Delivery(),
    var cart: MutableList<Line> = mutableListOf()
)

/** The user's stored delivery info; deliveryDate is yyyy-MM-dd or "" when none is chosen. */
data class Delivery(
    var name: String = "",
    var phoNo: String = "",
    var address: String = "",
    var cityId: Int = 0,
    var townshipId: Int = 0,
    var remark: String = "",
    var deliveryServiceId: Int = 0,
    var deliveryDate: String = "",
    var deliveryFromTime: String = "",
    var deliveryToTime: String = ""
)

/** A cart line, and the product lines of the requests. */
data class Line(var productId: Int = 0, var skuId: Int = 0, var qty: Int = 0)

/** kind is "order" or "redeem"; the lines hold the unit prices (and points) charged. */
data class Order(
    var id: Int = 0,
    var kind: String = "order",
    var orderDate: String = "",
    var lines: List<OrderLine> = listOf(),
    var deliveryInfo: OrderDelivery = OrderDelivery(),
    var paymentInfo: OrderPayment? = null,
    var totalAmt: Double = 0.0,
    var deliveryFee: Double = 0.0,
    var netAmt: Double = 0.0,
    var totalPoint: Int = 0,
    var transactionId: String = "",
    var posted: Boolean = false
)

/** promotePrice 0 = not promoted. */
data class OrderLine(
    var productId: Int = 0,
    var skuId: Int = 0,
    var qty: Int = 0,
    var originalPrice: Double = 0.0,
    var promotePrice: Double = 0.0,
    var point: Int = 0
)

// The request bodies, in the app's field names.
data class OrderDelivery(
    var address: String = "",
    var cityId: Int = 0,
    var deliverServiceId: Int = 0,
    var name: String = "",
    var phoNo: String = "",
    var remark: String = "",
    var townshipId: Int = 0,
    var deliveryDate: String = "",
    var fromTime: String = "",
    var toTime: String = ""
)
data class OrderPayment(
    var bankId: Int = 0,
    var approvalImage: ApprovalImage = ApprovalImage(),
    var paymentServiceId: Int = 0,
    var phoNo: String = "",
    var remark: String? = null
)
data class ApprovalImage(var approvalImage: String = "", var approvalImageExtension: String = "")
data class OrderRequest(
    var productInfo: List<Line> = listOf(),
    var deliveryInfo: OrderDelivery = OrderDelivery(),
    var paymentInfo: OrderPayment? = null
)
data class LoginRequest(var phoNo: String = "", var password: String = "")
data class DeliveryInfoRequest(var address: String = "", var townshipId: Int = 0, var cityId: Int = 0, var remark: String = "")
data class DeliveryDateRequest(var deliveryDate: String = "", var deliveryFromTime: String = "", var deliveryToTime: String = "")
data class CartRequest(var productCarts: List<Line> = listOf())
