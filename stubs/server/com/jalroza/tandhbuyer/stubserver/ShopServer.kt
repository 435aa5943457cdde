// Stand-in for the shop's backend server, which can't be had: a small working HTTP server for the tests and
// the README's start command. It answers only the requests of the app's network/ApiService.kt, each computed
// from the state loaded from stubs/shop-data.json (changed in memory by the requests), and serves pictures as
// small solid-colour PNGs. Sign-in checks the data file's one user; the KBZPay payment status always answers
// unpaid.
package com.jalroza.tandhbuyer.stubserver

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import javax.imageio.ImageIO

class ShopServer(dataFile: File = File("stubs/shop-data.json")) {
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    val state: ShopState = gson.fromJson(dataFile.readText(), ShopState::class.java)
    private lateinit var server: HttpServer
    val port: Int get() = server.address.port

    /** Set per request (under the state's lock): picture URLs are built from the request's Host header. */
    private var host = ""

    /** Routes about the user: they need "Authorization: Bearer <the user's token>". */
    private val userRoutes = listOf("api/cart", "api/orders", "api/kbzpay", "api/reward-cart", "api/redeem", "api/delivery-slots")

    private class Refusal(val status: Int, message: String) : Exception(message)

    fun start(port: Int = 0): ShopServer {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        var status = 200
        var type = "application/json; charset=utf-8"
        val bytes = try {
            synchronized(state) {
                host = exchange.requestHeaders.getFirst("Host") ?: "127.0.0.1:$port"
                val answer = route(exchange)
                if (answer is ByteArray) answer.also { type = "image/png" } else gson.toJson(answer).toByteArray()
            }
        } catch (e: Refusal) {
            status = e.status
            gson.toJson(mapOf("message" to e.message)).toByteArray()
        } catch (e: Exception) {
            status = 500
            gson.toJson(mapOf("message" to e.toString())).toByteArray()
        }
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(exchange: HttpExchange): Any {
        val segments = exchange.requestURI.path.trim('/').split('/')
        val id = segments.firstNotNullOfOrNull { it.toIntOrNull() } ?: 0
        val route = segments.joinToString("/") { if (it.toIntOrNull() != null) "{id}" else it }
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
            it.substringBefore('=').decoded() to it.substringAfter('=', "").decoded()
        }
        fun text(name: String) = query.firstOrNull { it.first == name }?.second ?: ""
        fun number(name: String) = text(name).toIntOrNull() ?: 0
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (userRoutes.any { route.startsWith(it) } &&
            exchange.requestHeaders.getFirst("Authorization") != "Bearer ${state.user.token}"
        ) {
            throw Refusal(401, "Please sign in")
        }

        return when ("${exchange.requestMethod} $route") {
            "POST api/login" -> login(gson.fromJson(body, LoginRequest::class.java))
            "GET api/messenger" -> mapOf("messengerId" to state.messengerId)
            "GET api/banners" -> state.banners.filter { it.type == number("type") }
                .map { mapOf("id" to it.id, "url" to picture(it.image)) }
            "GET api/categories" -> mainCategories().map { mapOf("id" to it.id, "name" to it.name, "url" to picture(it.image)) }
            "GET api/promotions" -> promoted().page(number("page"), number("size")).map {
                mapOf(
                    "productId" to it.id, "name" to it.name, "price" to it.price.toDouble(),
                    "promotePrice" to it.promote(it.price), "promotePercent" to it.promotePercent, "url" to picture(it.images[0])
                )
            }
            "GET api/new-items" -> newest().page(number("page"), number("size")).map {
                mapOf("productId" to it.id, "name" to it.name, "price" to it.price.toDouble(), "url" to picture(it.images[0]))
            }
            "GET api/rewards" -> state.rewards.page(number("page"), number("size")).map {
                val p = product(it.productId)
                mapOf("productId" to p.id, "name" to p.name, "point" to it.point, "url" to picture(p.images[0]))
            }
            "GET api/landing-categories" -> mapOf("mainCategory" to mainCategories().page(number("page"), number("size")).map { c ->
                mapOf(
                    "id" to c.id, "name" to c.name, "url" to picture(c.image),
                    "productListBuyers" to state.products.filter { it.categoryId == c.id }.map { listItem(it) }
                )
            })
            "GET api/products/{id}" -> productDetail(product(id))
            "GET api/products/{id}/variant-values" ->
                variantValues(product(id), number("selectedVariantId"), number("selectedValueId"), number("variantId"))
            "GET api/search" -> search(number("searchType"), number("categoryId"), text("name"),
                query.filter { it.first == "tagId" }.mapNotNull { it.second.toIntOrNull() })
            "GET api/cart" -> cart(state.user.cart, true)
            "GET api/cart/virtual" -> run {
                val p = product(number("productId"))
                cart(listOf(Line(p.id, p.sku(number("skuId")).id, 1)), p.productTypeId == 1)
            }
            "POST api/cart/delivery-info" -> updateDeliveryInfo(gson.fromJson(body, DeliveryInfoRequest::class.java))
            "POST api/cart/delivery-date" -> run {
                val request = gson.fromJson(body, DeliveryDateRequest::class.java)
                state.user.delivery.apply {
                    deliveryDate = request.deliveryDate
                    deliveryFromTime = request.deliveryFromTime
                    deliveryToTime = request.deliveryToTime
                }
                mapOf("message" to "Delivery date saved")
            }
            "POST api/cart/remove" -> run {
                val line = gson.fromJson(body, Line::class.java)
                if (!state.user.cart.removeIf { it.productId == line.productId && it.skuId == line.skuId }) {
                    throw Refusal(404, "The item is not in the cart")
                }
                mapOf("message" to "Item removed")
            }
            "POST api/cart/update" -> updateCart(gson.fromJson(body, CartRequest::class.java).productCarts)
            "POST api/orders" -> placeOrder(gson.fromJson(body, OrderRequest::class.java), false)
            "POST api/orders/kbzpay" -> placeOrder(gson.fromJson(body, OrderRequest::class.java), true)
            "GET api/kbzpay/status" -> run {
                if (state.orders.none { it.transactionId.isNotEmpty() && it.transactionId == text("transactionId") }) {
                    throw Refusal(404, "Unknown transaction")
                }
                throw Refusal(402, "Payment not received")
            }
            "POST api/orders/{id}/post" -> run {
                order(id).posted = true
                mapOf("message" to "Order posted")
            }
            "GET api/orders/{id}/voucher" -> voucher(order(id))
            "GET api/orders/{id}/pos-voucher" -> posVoucher(order(id))
            "GET api/cities" -> mapOf("cityList" to state.cities.map { mapOf("id" to it.id, "name" to it.name) })
            "GET api/cities/{id}/towns" -> mapOf("townList" to (state.cities.find { it.id == id } ?: throw Refusal(404, "Unknown city")).towns)
            "GET api/delivery-slots" -> deliverySlots(number("fromEstDeliveryDay"), number("toEstDeliveryDay"))
            "GET api/banks" -> state.banks.map {
                mapOf("id" to it.id, "name" to it.name, "accountName" to it.accountName, "accountNo" to it.accountNo, "imgUrl" to picture(it.image))
            }
            "GET api/payment-services/{id}" -> (state.paymentServices.find { it.id == id } ?: throw Refusal(404, "Unknown payment service")).let {
                mapOf("id" to it.id, "name" to it.name, "accountName" to it.accountName, "accountNo" to it.accountNo, "imgUrl" to picture(it.image))
            }
            "GET api/reward-cart" -> rewardCart(number("productId"), number("skuId"))
            "POST api/redeem" -> redeem(gson.fromJson(body, OrderRequest::class.java), false)
            "POST api/redeem/kbzpay" -> redeem(gson.fromJson(body, OrderRequest::class.java), true)
            else -> if (exchange.requestMethod == "GET" && segments.size == 2 && segments[0] == "images") {
                png(state.pictures[segments[1].removeSuffix(".png")] ?: throw Refusal(404, "Unknown picture"))
            } else {
                throw Refusal(404, "Not found")
            }
        }
    }

    private fun String.decoded() = URLDecoder.decode(this, "UTF-8")

    private fun login(request: LoginRequest): Any {
        val user = state.user
        if (request.phoNo != user.phoNo || request.password != user.password) {
            throw Refusal(401, "Wrong phone number or password")
        }
        return mapOf("userId" to user.id, "name" to user.name, "token" to user.token)
    }

    // Catalogue

    private fun picture(name: String) = "http://$host/images/$name.png"

    private fun <T> List<T>.page(page: Int, size: Int) = drop((maxOf(page, 1) - 1) * size).take(size)

    private fun mainCategories() = state.categories.filter { it.parentId == 0 }

    private fun promoted() = state.products.filter { it.promotePercent > 0 }

    private fun newest() = state.products.sortedWith(compareByDescending<Product> { it.added }.thenByDescending { it.id })

    private fun product(id: Int) = state.products.find { it.id == id } ?: throw Refusal(404, "Unknown product")

    private fun Product.sku(id: Int) = skus.find { it.id == id } ?: throw Refusal(404, "Unknown SKU")

    private fun Product.priceOf(sku: Sku) = if (sku.price > 0) sku.price else price

    /** The promoted price, or 0 when the product is not promoted. */
    private fun Product.promote(price: Int) = if (promotePercent > 0) price * (100 - promotePercent) / 100.0 else 0.0

    private fun variant(id: Int) = state.variants.find { it.id == id } ?: throw Refusal(404, "Unknown variant")

    private fun listItem(p: Product) = mapOf(
        "productId" to p.id, "name" to p.name, "price" to p.price.toDouble(), "promotePrice" to p.promote(p.price),
        "url" to picture(p.images[0])
    )

    /** The values of the product's variant at [index] that occur in [skus], in the variant's own order. */
    private fun Product.values(index: Int, skus: List<Sku> = this.skus): List<Map<String, Any>> {
        val used = skus.map { it.values[index] }.toSet()
        return variant(variants[index]).values.filter { it.name in used }.map { mapOf("valueId" to it.id, "valueName" to it.name) }
    }

    private fun productDetail(p: Product) = mapOf(
        "contactInfo" to state.contactInfo,
        "description" to p.description,
        "id" to p.id,
        "name" to p.name,
        "price" to p.price,
        "productCategory" to listOfNotNull(
            state.categories.find { it.id == p.categoryId }, state.categories.find { it.id == p.subCategoryId }
        ).map { mapOf("id" to it.id, "productCategoryName" to it.name, "url" to picture(it.image)) },
        "productCategoryId" to p.categoryId,
        "productImage" to p.images.mapIndexed { i, name ->
            mapOf(
                "createdBy" to 1, "createdDate" to p.added, "id" to p.id * 100 + i, "isMain" to (i == 0),
                "productId" to p.id, "seqNo" to i + 1, "url" to picture(name)
            )
        },
        "productTypeId" to p.productTypeId,
        "promotePercent" to p.promotePercent,
        "promotePrice" to p.promote(p.price).toInt(),
        "qty" to p.skus.sumOf { it.qty },
        "skuValue" to p.skus.map {
            mapOf(
                "skuId" to it.id, "value" to it.values.joinToString(","), "qty" to it.qty,
                "originalPrice" to p.priceOf(it).toDouble(), "promotePrice" to p.promote(p.priceOf(it)),
                "promotePercent" to p.promotePercent
            )
        },
        "tagsList" to state.tags.filter { it.id in p.tags },
        "variant" to p.variants.map { mapOf("variantId" to it, "name" to variant(it).name) },
        "variantValues" to p.values(0)
    )

    private fun variantValues(p: Product, selectedVariantId: Int, selectedValueId: Int, variantId: Int): Any {
        val selected = p.variants.indexOf(selectedVariantId)
        val wanted = p.variants.indexOf(variantId)
        if (selected < 0 || wanted < 0) throw Refusal(404, "Unknown variant")
        val value = variant(selectedVariantId).values.find { it.id == selectedValueId }?.name
        return p.values(wanted, p.skus.filter { it.values[selected] == value })
    }

    private fun search(type: Int, categoryId: Int, name: String, tagIds: List<Int>): Any {
        fun Product.inCategory() = categoryId == this.categoryId || categoryId == subCategoryId
        val found = when (type) {
            0, 1 -> state.products.filter { it.name.contains(name, ignoreCase = true) }
            2 -> state.products.filter { it.inCategory() }
            3 -> state.products.filter {
                it.name != name && if (tagIds.isEmpty()) it.inCategory() else it.tags.any { tag -> tag in tagIds }
            }
            4 -> newest()
            5 -> promoted()
            10 -> state.products.filter { it.categoryId == categoryId }
            else -> throw Refusal(400, "Unknown search type")
        }
        return found.map { listItem(it) }
    }

    // Cart and delivery

    private fun town(cityId: Int, townshipId: Int) = state.cities.find { it.id == cityId }?.towns?.find { it.id == townshipId }

    private fun paymentServices() = state.paymentServices.map { mapOf("id" to it.id, "imgUrl" to picture(it.image), "name" to it.name) }

    /** The user's stored delivery info as the carts show it; deliveryAmt is the township's service amount. */
    private fun deliveryInfo(): Map<String, Any> {
        val d = state.user.delivery
        val city = state.cities.find { it.id == d.cityId }
        val town = town(d.cityId, d.townshipId)
        return mapOf(
            "address" to d.address,
            "areaInfo" to if (town != null) "${town.name} \u104a ${city!!.name}" else "",
            "cityId" to d.cityId,
            "cityName" to (city?.name ?: ""),
            "deliveryAmt" to (town?.serviceAmount ?: 0.0),
            "deliveryDate" to if (d.deliveryDate.isEmpty()) "" else "${d.deliveryDate}(${d.deliveryFromTime}-${d.deliveryToTime})",
            "deliveryFromTime" to d.deliveryFromTime,
            "deliveryServiceId" to d.deliveryServiceId,
            "deliveryToTime" to d.deliveryToTime,
            "fromEstDeliveryDay" to (town?.fromEstDeliveryDay ?: 0),
            "name" to d.name,
            "phoNo" to d.phoNo,
            "remark" to d.remark,
            "toEstDeliveryDay" to (town?.toEstDeliveryDay ?: 0),
            "townshipId" to d.townshipId,
            "townshipName" to (town?.name ?: ""),
            "userId" to state.user.id
        )
    }

    private fun userFee() = state.user.delivery.let { town(it.cityId, it.townshipId)?.serviceAmount ?: 0.0 }

    /** A cart of [lines]; the delivery fee is the user's township amount when [delivered], else 0. */
    private fun cart(lines: List<Line>, delivered: Boolean): Any {
        var total = 0.0
        val items = lines.map { line ->
            val p = product(line.productId)
            val sku = p.sku(line.skuId)
            val price = p.priceOf(sku)
            total += (if (p.promotePercent > 0) p.promote(price) else price.toDouble()) * line.qty
            mapOf(
                "availableQty" to sku.qty, "name" to p.name, "price" to price.toDouble(), "productId" to p.id,
                "productUrl" to picture(p.images[0]), "promotePrice" to p.promote(price), "qty" to line.qty,
                "skuId" to sku.id, "variation" to sku.values.joinToString(","), "productTypeId" to p.productTypeId
            )
        }
        val fee = if (delivered) userFee() else 0.0
        return mapOf(
            "deliveryFee" to fee.toInt(), "deliveryInfo" to deliveryInfo(), "netAmt" to total + fee,
            "paymentService" to paymentServices(), "productInfo" to items, "totalAmt" to total
        )
    }

    private fun updateDeliveryInfo(request: DeliveryInfoRequest): Any {
        state.user.delivery.apply {
            address = request.address
            cityId = request.cityId
            townshipId = request.townshipId
            remark = request.remark
        }
        return mapOf("message" to "Delivery info saved")
    }

    /** Sets each given line's quantity (adding lines not yet in the cart); a quantity of 0 or less removes it. */
    private fun updateCart(lines: List<Line>): Any {
        val cart = state.user.cart
        for (line in lines) {
            product(line.productId).sku(line.skuId)
            val stored = cart.find { it.productId == line.productId && it.skuId == line.skuId }
            when {
                line.qty <= 0 -> cart.remove(stored)
                stored != null -> stored.qty = line.qty
                else -> cart.add(line.copy())
            }
        }
        return mapOf("message" to "Cart updated")
    }

    private fun deliverySlots(from: Int, to: Int): Any {
        val today = LocalDate.now()
        return mapOf(
            "dateList" to (from..to).map { today.plusDays(it.toLong()).toString() },
            "deliveryServiceTime" to state.deliveryTimes,
            "occupied" to state.occupied.filter { it.dayOffset in from..to }.map {
                mapOf("deliveryDate" to today.plusDays(it.dayOffset.toLong()).toString(), "fromTime" to it.fromTime, "toTime" to it.toTime)
            }
        )
    }

    // Orders, rewards and vouchers

    private fun order(id: Int) = state.orders.find { it.id == id } ?: throw Refusal(404, "Unknown order")

    /** Stores a new order for [lines]; the fee is the order's township amount when a line is a normal product. */
    private fun store(kind: String, request: OrderRequest, lines: List<OrderLine>, totalPoint: Int, kbzPay: Boolean): Any {
        val total = lines.sumOf { (if (it.promotePrice > 0) it.promotePrice else it.originalPrice) * it.qty }
        val delivered = lines.any { product(it.productId).productTypeId == 1 }
        val fee = if (delivered) town(request.deliveryInfo.cityId, request.deliveryInfo.townshipId)?.serviceAmount ?: 0.0 else 0.0
        val id = (state.orders.maxOfOrNull { it.id } ?: 0) + 1
        val order = Order(
            id, kind, LocalDate.now().toString(), lines, request.deliveryInfo, request.paymentInfo,
            total, fee, total + fee, totalPoint, if (kbzPay) "KBZ%08d".format(id) else ""
        )
        state.orders.add(order)
        return mapOf("orderId" to order.id, "transactionId" to order.transactionId)
    }

    private fun placeOrder(request: OrderRequest, kbzPay: Boolean): Any {
        if (request.productInfo.isEmpty()) throw Refusal(400, "No products in the order")
        val lines = request.productInfo.map { line ->
            val p = product(line.productId)
            val price = p.priceOf(p.sku(line.skuId))
            OrderLine(line.productId, line.skuId, line.qty, price.toDouble(), p.promote(price))
        }
        state.user.cart.removeIf { c -> lines.any { it.productId == c.productId && it.skuId == c.skuId } }
        return store("order", request, lines, 0, kbzPay)
    }

    private fun reward(productId: Int) = state.rewards.find { it.productId == productId } ?: throw Refusal(404, "Unknown reward")

    private fun rewardCart(productId: Int, skuId: Int): Any {
        val reward = reward(productId)
        val p = product(productId)
        val sku = p.sku(skuId)
        val fee = if (p.productTypeId == 1) userFee() else 0.0
        val item = mapOf(
            "name" to p.name, "point" to reward.point, "productId" to p.id, "productTypeId" to p.productTypeId,
            "productUrl" to picture(p.images[0]), "qty" to 1, "rewardAmount" to reward.rewardAmount,
            "rewardPercent" to reward.rewardPercent, "skuId" to sku.id, "variation" to sku.values.joinToString(",")
        )
        return mapOf(
            "deliveryFee" to fee, "deliveryInfo" to deliveryInfo(), "myOwnPoint" to state.user.points,
            "netAmt" to reward.rewardAmount + fee, "paymentService" to paymentServices(),
            "productInfo" to if (sku.qty > 0) listOf(item) else listOf(), // an out-of-stock reward leaves the cart empty
            "totalAmt" to reward.rewardAmount, "totalPoint" to reward.point
        )
    }

    private fun redeem(request: OrderRequest, kbzPay: Boolean): Any {
        if (request.productInfo.isEmpty()) throw Refusal(400, "No products in the order")
        val lines = request.productInfo.map { line ->
            val reward = reward(line.productId)
            product(line.productId).sku(line.skuId)
            OrderLine(line.productId, line.skuId, line.qty, reward.rewardAmount, 0.0, reward.point)
        }
        val points = lines.sumOf { it.point * it.qty }
        if (state.user.points < points) throw Refusal(400, "Not enough points")
        state.user.points -= points
        return store("redeem", request, lines, points, kbzPay)
    }

    private fun voucherNo(order: Order) = "V-%06d".format(order.id)

    private fun voucher(order: Order): Any {
        val d = order.deliveryInfo
        val town = town(d.cityId, d.townshipId)
        val city = state.cities.find { it.id == d.cityId }
        return mapOf(
            "orderId" to order.id,
            "voucherNo" to voucherNo(order),
            "orderDate" to order.orderDate,
            "customerName" to d.name,
            "phoNo" to d.phoNo,
            "address" to listOfNotNull(d.address, town?.name, city?.name).filter { it.isNotEmpty() }.joinToString(", "),
            "paymentServiceName" to (state.paymentServices.find { it.id == order.paymentInfo?.paymentServiceId }?.name ?: ""),
            "orderItem" to order.lines.map { line ->
                val p = product(line.productId)
                mapOf(
                    "id" to p.id, "name" to p.name, "originalPrice" to line.originalPrice, "productTypeId" to p.productTypeId,
                    "promotePercent" to if (line.promotePrice > 0) p.promotePercent else 0, "promotePrice" to line.promotePrice,
                    "qty" to line.qty, "skuId" to line.skuId, "skuValue" to p.sku(line.skuId).values.joinToString(","),
                    "url" to picture(p.images[0])
                )
            },
            "totalAmt" to order.totalAmt,
            "deliveryFee" to order.deliveryFee,
            "netAmt" to order.netAmt
        )
    }

    /** The till receipt: each item's price is its line amount (unit price charged × qty). */
    private fun posVoucher(order: Order) = mapOf(
        "voucherNo" to voucherNo(order),
        "orderDate" to order.orderDate,
        "itemList" to order.lines.map {
            val unit = if (it.promotePrice > 0) it.promotePrice else it.originalPrice
            mapOf("productName" to product(it.productId).name, "qty" to it.qty, "price" to unit * it.qty)
        },
        "totalAmt" to order.totalAmt,
        "deliveryFee" to order.deliveryFee,
        "netAmt" to order.netAmt
    )

    /** A 32×32 PNG of one colour ("#RRGGBB"). */
    private fun png(colour: String): ByteArray {
        val image = BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB)
        val rgb = colour.removePrefix("#").toInt(16)
        for (x in 0 until 32) for (y in 0 until 32) image.setRGB(x, y, rgb)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}

/** Runs the stand-in alone: on the port given (default 8080) until the process is stopped. */
fun main(args: Array<String>) {
    val server = ShopServer().start(args.firstOrNull()?.toInt() ?: 8080)
    println("Shop stand-in server on http://127.0.0.1:${server.port}/")
    Thread.sleep(Long.MAX_VALUE)
}
