// Stand-in for the loyalty backend, which can't be had here: a small HTTP server on 127.0.0.1 that
// serves every endpoint of the app's Retrofit interfaces (ua.com.wl.dlp.data.api) from its own state,
// seeded from stubs/seed.json. Start it from tests with BackendStub.start(), or from a shell with
// the main() below.
package stubs.backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlin.random.Random

class BackendStub private constructor(
    seed: JsonObject,
    private val applicationId: String,
    private val tokenTtlMillis: Long,
) {
    /** Failure answered to the app as {"code": …, "message": …} with an HTTP status; the message is the code in words. */
    class ApiError(val status: Int, val code: String) : RuntimeException(code.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() })

    class Consumer(val phone: String, var firstName: String?, var lastName: String?, val cardNumber: String, val referralCode: String, val invitedBy: String?) {
        var bonusPoints = 0L
        var gender: String? = null
        var birthDate: String? = null
        var shopId: Int? = null
        var cityId: Int = 1
        var fcmToken: String? = null
        val transactions = mutableListOf<JsonObject>()
        val notifications = mutableListOf<JsonObject>()
        val carts = mutableMapOf<Int, MutableMap<Int, Int>>()
        val preOrders = mutableListOf<JsonObject>()
        val orders = mutableListOf<JsonObject>()
        val bookings = mutableListOf<JsonObject>()
        val collected = mutableSetOf<String>()
    }

    private class Session(val phone: String, val expiresAt: Long)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val brand = seed["brand"]
    private val business = seed["business"].asJsonObject
    private val cities = seed["cities"].asJsonArray.map { it.asJsonObject }
    private val chains = seed["chains"].asJsonArray.map { it.asJsonObject }
    private val shops = seed["shops"].asJsonArray.map { it.asJsonObject }
    private val ranks = seed["ranks"].asJsonArray.map { it.asJsonObject }.sortedBy { it["minPoints"].asLong }
    private val coupons = seed["coupons"].asJsonArray.map { it.asJsonObject }
    private val offers = seed["offers"].asJsonArray.map { it.asJsonObject }
    private val promotions = seed["promotions"].asJsonArray.map { it.asJsonObject }
    private val news = seed["news"].asJsonArray.map { it.asJsonObject }
    private val projects = seed["socialProjects"].asJsonArray.map { it.asJsonObject }
    private val closedGroups = seed["closedGroups"].asJsonArray.map { it.asJsonObject }

    private val codes = mutableMapOf<String, String>()
    private val consumers = mutableMapOf<String, Consumer>()
    private val sessions = mutableMapOf<String, Session>()
    private val feedback = mutableListOf<Map<String, String?>>()
    private var nextOrderId = 1
    private var nextBookingId = 1
    private lateinit var server: HttpServer

    /** Base URL of the API, e.g. "http://127.0.0.1:41234/api/". */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/"

    /** How consumers register ("SIMPLE" or "BINDING_BY_LOYALTY_CARD") and receive codes ("SMS" or "CALL_LAST_NUMBER"). */
    @Volatile var registrationWay = "SIMPLE"
    @Volatile var verificationType = "SMS"

    /** The one-time code last sent to a phone, as the SMS would carry it. */
    @Synchronized
    fun codeFor(phone: String): String? = codes[phone]

    /** Ends every session at once, as if their tokens had expired. */
    @Synchronized
    fun expireSessions() = sessions.clear()

    @Synchronized
    fun feedbackCount() = feedback.size

    /** A consumer's gender and birth date as stored, or null when there is no such consumer. */
    @Synchronized
    fun profileOf(phone: String) = consumers[phone]?.let { it.gender to it.birthDate }

    /** A consumer's pre-orders as stored, with all the request fields they keep. */
    @Synchronized
    fun preOrdersOf(phone: String) = consumers[phone]?.preOrders?.map { it.deepCopy() }

    fun stop() = server.stop(0)

    private fun listen(port: Int): BackendStub {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.createContext("/api/") { exchange -> serve(exchange) }
        server.start()
        return this
    }

    private fun serve(exchange: HttpExchange) {
        val (status, body) = try {
            val path = exchange.requestURI.path.removePrefix("/api/").trimEnd('/')
            val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val text = exchange.requestBody.readBytes().decodeToString()
            val request = if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            if (exchange.requestHeaders.getFirst("X-APPLICATION-ID") != applicationId) throw ApiError(403, "APPLICATION_UNKNOWN")
            synchronized(this) { 200 to route(exchange.requestMethod, path.split('/'), query, request, exchange.requestHeaders.getFirst("Authorization")) }
        } catch (e: ApiError) {
            e.status to JsonObject().apply { addProperty("code", e.code); addProperty("message", e.message) }
        } catch (e: Exception) {
            400 to JsonObject().apply { addProperty("code", "BAD_REQUEST"); addProperty("message", e.toString()) }
        }
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(method: String, p: List<String>, q: Map<String, String>, body: JsonObject, auth: String?): JsonElement {
        val me by lazy { consumer(auth) }
        val guestOrMe by lazy { if (auth == null) null else me }
        val page = q["page"]?.toInt() ?: 1
        val size = q["page_size"]?.toInt() ?: 20
        val id = p.getOrNull(1)?.toIntOrNull()
        return when ("$method ${p[0]}${if (p.size > 1) "/" + (if (id != null) "{id}" else p[1]) else ""}${p.drop(2).joinToString("") { "/$it" }}") {
            // With the flag set, a code goes out at once, so a new consumer can sign up with it.
            "POST auth/authenticate" -> phone(body).let {
                if (body["flag"]?.asBoolean == true) sendCode(it)
                authAnswer().apply { addProperty("isNewUser", it !in consumers) }
            }
            "POST auth/code" -> phone(body).let { phone -> sendCode(phone); authAnswer() }
            "POST auth/sign-in" -> phone(body).let { phone ->
                checkCode(phone, body)
                val consumer = consumers[phone] ?: throw ApiError(400, "CONSUMER_INVALID_CREDENTIAL")
                body.str("fcmToken")?.let { consumer.fcmToken = it }
                session(phone)
            }
            // The app's sign-up request carries the phone as lastName, the code as password, the
            // city id as firstName, the invite code as fcm and a loyalty card's number as cardNumber (else the
            // consumer gets a new card); the name follows in a profile update.
            "POST auth/sign-up" -> phone(JsonObject().apply { add("phone", body["lastName"]) }).let { phone ->
                if (phone in consumers) throw ApiError(400, "MOBILE_PHONE_REGISTERED")
                if (codes[phone] == null || codes[phone] != body.str("password")) throw ApiError(400, "WRONG_PASSWORD")
                codes.remove(phone)
                val inviter = body.str("fcm")?.let { code -> consumers.values.firstOrNull { it.referralCode == code }?.phone }
                consumers[phone] = Consumer(phone, null, null, body.str("cardNumber")?.ifBlank { null } ?: "%013d".format(4800000000000 + consumers.size + 1),
                    UUID.randomUUID().toString().take(8).uppercase(), inviter).apply {
                    cityId = body.int("firstName")?.takeIf { id -> cities.any { it["id"].asInt == id } } ?: cityId
                }
                session(phone)
            }
            "POST auth/cards-status" -> JsonObject().apply {
                addProperty("status", if (consumers.values.any { it.cardNumber == body.str("cardNumber") }) "ONE_CARD" else "NO_CARD")
            }
            "POST auth/refresh" -> me.let { sessions.remove(auth!!.removePrefix("JWT ")); session(it.phone) }
            "POST auth/sign-out" -> me.let { sessions.remove(auth!!.removePrefix("JWT ")); JsonObject() }
            "GET business/info" -> business
            "GET consumer/profile" -> profile(me)
            "PATCH consumer/profile" -> me.let { c ->
                body.str("token")?.let { c.fcmToken = it }
                body.str("firstName")?.let { c.firstName = it }
                body.int("shopId")?.let { shopId -> c.shopId = shop(shopId)["id"].asInt; c.cityId = shop(shopId)["cityId"].asInt }
                body.str("gender")?.let { c.gender = it }
                body.str("birthDate")?.let { c.birthDate = it }
                body.int("city")?.let { id -> if (cities.none { it["id"].asInt == id }) throw ApiError(400, "CITY_NOT_FOUND"); c.cityId = id }
                profile(c)
            }
            "DELETE consumer/profile" -> me.let { c ->
                consumers.remove(c.phone); sessions.values.removeAll { it.phone == c.phone }; JsonObject()
            }
            "GET consumer/qr-code" -> JsonObject().apply { addProperty("isActive", true); addProperty("qrCode", "QR-" + me.cardNumber) }
            "GET consumer/ranks" -> paged(ranks(me), page, size)
            "GET consumer/referrals" -> JsonObject().apply {
                add("data", paged(consumers.values.filter { it.invitedBy == me.phone }.map {
                    JsonObject().apply { addProperty("firstName", it.firstName); addProperty("lastName", it.lastName); addProperty("gender", it.gender) }
                }, page, size))
            }
            "GET consumer/closed-groups" -> JsonArray().apply { closedGroups.filter { it["minPoints"].asLong <= me.bonusPoints }.forEach(::add) }
            "POST consumer/feedback" -> me.let {
                if (body.str("message").isNullOrBlank()) throw ApiError(400, "FEEDBACK_EMPTY")
                feedback += body.keySet().associateWith { key -> body.str(key) }
                JsonObject()
            }
            "GET consumer/transactions" -> paged(me.transactions.reversed(), page, size)
            "GET consumer/notifications" -> paged(me.notifications.reversed(), page, size)
            "GET cities" -> paged(cities, page, size)
            "GET shop-groups" -> JsonArray().apply {
                chains.forEach { chain -> add(chain.deepCopy().apply { addProperty("establishmentsCount", shops.count { it["chainId"] == chain["id"] }) }) }
            }
            "GET shops" -> paged(shops(q), page, size)
            "GET shops/{id}" -> shop(id!!).let { shop ->
                JsonObject().apply {
                    add("id", shop["id"]); add("name", shop["name"])
                    // The shop's rubrics: those of its offers, in the order they first come
                    add("shop", shop.deepCopy().apply { add("rubrics", gson.toJsonTree(offers.filter { it["shopId"] == shop["id"] }.map { it["rubric"].asString }.distinct())) })
                    add("city", cities.first { it["id"] == shop["cityId"] }.deepCopy().apply { add("brand", brand) })
                }
            }
            "GET coupons" -> me.let { c ->
                paged(coupons.filter { q["shop_id"] == null || it["shopIds"].asJsonArray.any { s -> s.asString == q["shop_id"] } }.map { coupon(c, it) }, page, size)
            }
            "GET coupons/{id}" -> coupon(me, coupons.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "COUPON_NOT_FOUND"))
            "GET offers" -> paged(offers.filter { o ->
                (q["shop_id"] == null || o["shopId"].asString == q["shop_id"]) && (q["novelty"] == null || o["isNovelty"].asString == q["novelty"]) &&
                    (q["rubric"] == null || o["rubric"].asString == q["rubric"]) &&
                    (q["search"] == null || o["name"].asString.contains(q["search"]!!, ignoreCase = true))
            }.map { offer(guestOrMe, it) }, page, size)
            "GET offers/{id}" -> offer(guestOrMe, offers.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "OFFER_NOT_FOUND"))
            "POST offers/{id}/collect-bonuses" -> collect(me, "offer", offers.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "OFFER_NOT_FOUND"))
            "GET promotions" -> paged(promotions.filter { q["type"] == null || it["type"].asString == q["type"] }, page, size)
            "GET promotions/{id}" -> promotion(id!!)
            "GET promotions/{id}/offers" -> promotion(id!!)["offerIds"].asJsonArray.map { it.asInt }.let { ids ->
                paged(offers.filter { it["id"].asInt in ids }.map { offer(guestOrMe, it) }, page, size)
            }
            "GET news" -> paged(news.map { withCollected(guestOrMe, "news", it) }, page, size)
            "GET news/{id}" -> withCollected(guestOrMe, "news", news.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "NEWS_NOT_FOUND"))
            "POST news/{id}/collect-bonuses" -> collect(me, "news", news.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "NEWS_NOT_FOUND"))
            "GET social-projects" -> paged(projects, page, size)
            "GET social-projects/{id}" -> projects.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "PROJECT_NOT_FOUND")
            "POST social-projects/{id}/donate" -> me.let { c ->
                val project = projects.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "PROJECT_NOT_FOUND")
                val amount = body.long("amount") ?: 0
                if (project["status"].asString != "ACTIVE") throw ApiError(400, "PROJECT_FINISHED")
                if (amount <= 0 || amount > c.bonusPoints) throw ApiError(400, "NOT_ENOUGH_BONUSES")
                transaction(c, "DONATION", -amount, project["title"].asString)
                project.apply { addProperty("collected", project["collected"].asLong + amount) }
            }
            "GET cart/{id}" -> cart(me, id!!)
            "POST cart/{id}/items" -> me.let { c ->
                val offer = offers.firstOrNull { it["id"].asInt == body.int("offerId") && it["shopId"].asInt == id } ?: throw ApiError(404, "OFFER_NOT_FOUND")
                val count = body.int("count") ?: 0
                val cart = c.carts.getOrPut(id!!) { mutableMapOf() }
                if (count <= 0) cart.remove(offer["id"].asInt) else cart[offer["id"].asInt] = count
                cart(c, id)
            }
            "DELETE cart/{id}" -> me.let { it.carts.remove(id); JsonObject() }
            "POST pre-orders" -> preOrder(me, body)
            "GET pre-orders" -> paged(me.preOrders.reversed(), page, size)
            "GET orders" -> paged(me.orders.reversed().map { withRate(it) }, page, size)
            "GET orders/{id}" -> withRate(me.orders.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "ORDER_NOT_FOUND"))
            "POST orders/{id}/rate" -> me.let { c ->
                val order = c.orders.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "ORDER_NOT_FOUND")
                val rating = body.int("rating") ?: 0
                if (rating !in 1..5) throw ApiError(400, "RATING_INVALID")
                if (order.has("rate") && !order["rate"].isJsonNull) throw ApiError(400, "ORDER_ALREADY_RATED")
                if (!rateable(order)) throw ApiError(400, "RATE_PERIOD_EXPIRED")
                val rate = JsonObject().apply { addProperty("rating", rating); addProperty("comment", body.str("comment")) }
                order.add("rate", rate)
                JsonObject().apply { addProperty("orderId", id); add("rate", rate) }
            }
            "GET table-reservations" -> paged(me.bookings.reversed(), page, size)
            "GET table-reservations/{id}" -> me.bookings.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "RESERVATION_NOT_FOUND")
            "POST table-reservations" -> book(me, body)
            else -> throw ApiError(404, "NOT_FOUND")
        }
    }

    private fun phone(body: JsonObject): String {
        val phone = body.str("phone")?.filter { it.isDigit() || it == '+' }
        if (phone == null || phone.count { it.isDigit() } !in 10..15) throw ApiError(400, "MOBILE_PHONE_INVALID")
        return phone
    }

    private fun checkCode(phone: String, body: JsonObject) {
        if (codes[phone] == null || codes[phone] != body.str("verificationCode")) throw ApiError(400, "WRONG_PASSWORD")
        codes.remove(phone)
    }

    private fun session(phone: String) = JsonObject().apply {
        val token = UUID.randomUUID().toString()
        sessions[token] = Session(phone, System.currentTimeMillis() + tokenTtlMillis)
        addProperty("token", token)
    }

    private fun consumer(auth: String?): Consumer {
        val token = auth?.takeIf { it.startsWith("JWT ") }?.removePrefix("JWT ") ?: throw ApiError(401, "NOT_AUTHENTICATED")
        val session = sessions[token]?.takeIf { it.expiresAt > System.currentTimeMillis() } ?: throw ApiError(401, "TOKEN_EXPIRED")
        return consumers.getValue(session.phone)
    }

    /**
     * The code is only stored for codeFor and the next sign-in or sign-up check; no SMS or call
     * goes out.
     */
    private fun sendCode(phone: String) {
        codes[phone] = Random.nextInt(1000, 10000).toString()
    }

    /**
     * The app reads its sign-in settings from this answer: the code's length from city.id, the
     * verification type from city.brand.name and the registration way from brand.name.
     */
    private fun authAnswer() = JsonObject().apply {
        add("city", JsonObject().apply {
            addProperty("id", CODE_LENGTH)
            add("brand", JsonObject().apply { addProperty("name", verificationType) })
        })
        add("brand", JsonObject().apply { addProperty("name", registrationWay) })
    }

    private fun profile(c: Consumer) = JsonObject().apply {
        addProperty("cardNumber", c.cardNumber); addProperty("firstName", c.firstName); addProperty("lastName", c.lastName)
        addProperty("phone", c.phone); addProperty("gender", c.gender); addProperty("birthDate", c.birthDate)
        add("city", cities.first { it["id"].asInt == c.cityId }.deepCopy().apply { add("brand", brand) })
        addProperty("bonusPoints", c.bonusPoints); addProperty("points", c.bonusPoints); addProperty("referralCode", c.referralCode)
    }

    /** Each rank marks whether it is the consumer's (the highest reached) and the next one to reach. */
    private fun ranks(c: Consumer): List<JsonObject> {
        val current = ranks.lastOrNull { it["minPoints"].asLong <= c.bonusPoints }
        val next = ranks.firstOrNull { it["minPoints"].asLong > c.bonusPoints }
        return ranks.map { rank ->
            rank.deepCopy().apply {
                val min = rank["minPoints"].asLong
                addProperty("isCurrentUser", rank === current); addProperty("isCurrent", rank === current)
                addProperty("isActive", rank === next); addProperty("isAchieved", min <= c.bonusPoints)
                addProperty("isCompleted", min <= c.bonusPoints); addProperty("isLocked", min > c.bonusPoints)
                addProperty("isAvailable", rank === next); addProperty("isVisibleBody", rank === next); addProperty("hasProgress", min > 0)
                addProperty("progress", if (min == 0L) 100f else minOf(100f, c.bonusPoints * 100f / min))
                // The consumer's bonuses against what the rank requires; the stand-in's ranks ask for nothing else.
                add("selectionCriteria", JsonObject().apply {
                    listOf("paymentsInBonusesAmount", "paymentCount", "orderCommentCount", "daysRegistered", "referralCount",
                        "accumulatedCashBackAmount").forEach { add(it, JsonObject().apply { addProperty("current", 0); addProperty("required", 0) }) }
                    add("paymentsInMoneyAmount", JsonObject().apply { addProperty("current", "0"); addProperty("required", "0") })
                    add("profileDataFilled", JsonObject().apply { addProperty("current", false); addProperty("required", false) })
                    add("accumulatedBonusesAmount", JsonObject().apply { addProperty("current", c.bonusPoints); addProperty("required", min) })
                })
            }
        }
    }

    /** A coupon as [c] sees it: uses so far, whether one is left, and the code to show at the till. */
    private fun coupon(c: Consumer, coupon: JsonObject) = coupon.deepCopy().apply {
        val used = c.orders.count { o -> o["couponId"]?.asInt == coupon["id"].asInt }
        val limit = coupon["usageLimit"].asInt
        addProperty("usedCount", used); addProperty("isAvailable", used < limit); addProperty("isInactive", used >= limit)
        addProperty("showBarcode", used < limit); addProperty("barcode", "${c.cardNumber}-${coupon["id"].asInt}")
        addProperty("showProgress", true); addProperty("progress", 100 * used / limit)
    }

    private fun shop(id: Int) = shops.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "SHOP_NOT_FOUND")

    /** Shops matching the query; a search of "lat;lng" orders them by distance from that point. */
    private fun shops(q: Map<String, String>): List<JsonObject> {
        val point = q["search"]?.split(';')?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 }
            ?: q["position"]?.split(';')?.mapNotNull { it.toDoubleOrNull() }?.takeIf { it.size == 2 }
        val types = q["types"]?.split(',')
        return shops.filter { s ->
            (q["city_id"] == null || s["cityId"].asString == q["city_id"]) && (q["chain_id"] == null || s["chainId"].asString == q["chain_id"]) &&
                (types == null || s["type"].asString in types) && (q["hide_without_hall"] != "true" || s["hasHall"].asBoolean) &&
                (q["allowed_for_order"] != "true" || s["permissions"].asJsonObject["preOrderEnabled"].asBoolean) &&
                (point != null || q["search"] == null || s["name"].asString.contains(q["search"]!!, ignoreCase = true))
        }.map { s ->
            if (point == null) s else s.deepCopy().apply {
                val loc = s["location"].asJsonObject
                val dLat = loc["latitude"].asDouble - point[0]
                val dLng = (loc["longitude"].asDouble - point[1]) * Math.cos(Math.toRadians(point[0]))
                addProperty("distance", (Math.sqrt(dLat * dLat + dLng * dLng) * 111.32).toFloat())
            }
        }.sortedBy { it["distance"]?.asFloat ?: 0f }
    }

    private fun withCollected(c: Consumer?, kind: String, item: JsonObject) = item.deepCopy().apply {
        val bonuses = item["bonusesAmount"] ?: item["bonuses"]
        val collected = c != null && "$kind:${item["id"]}" in c.collected
        addProperty("canCollectBonuses", (bonuses?.asInt ?: 0) > 0 && !collected)
        addProperty("isBonusesCollected", collected)
    }

    private fun promotion(id: Int) = promotions.firstOrNull { it["id"].asInt == id } ?: throw ApiError(404, "PROMOTION_NOT_FOUND")

    /** An offer with the promotions that take it in and what its shop allows for it. */
    private fun offer(c: Consumer?, item: JsonObject) = withCollected(c, "offer", item).apply {
        add("promos", JsonArray().apply {
            promotions.filter { p -> p["offerIds"].asJsonArray.any { it.asInt == item["id"].asInt } }.forEach { p ->
                add(JsonObject().apply { add("id", p["id"]); add("name", p["name"]); add("percent", p["percent"]); add("type", p["type"]) })
            }
        })
        val permissions = shop(item["shopId"].asInt)["permissions"].asJsonObject
        add("permissions", JsonObject().apply {
            add("isPreOrderAllowed", permissions["preOrderEnabled"]); addProperty("isDeliveryAllowed", permissions["delivery"]?.asBoolean == true)
        })
    }

    /** Credits an item's bonuses once per consumer. */
    private fun collect(c: Consumer, kind: String, item: JsonObject): JsonObject {
        val amount = (item["bonusesAmount"] ?: item["bonuses"])?.asLong ?: 0
        if (amount <= 0 || !c.collected.add("$kind:${item["id"]}")) throw ApiError(400, "BONUSES_NOT_AVAILABLE")
        transaction(c, "ACCRUAL", amount, item["name"]?.asString ?: item["title"].asString)
        return withCollected(c, kind, item)
    }

    /** Records a bonus transaction; a credit also notifies the consumer. */
    private fun transaction(c: Consumer, type: String, amount: Long, comment: String) {
        val now = java.time.OffsetDateTime.now().toString()
        c.bonusPoints += amount
        c.transactions += JsonObject().apply {
            addProperty("id", c.transactions.size + 1); addProperty("type", type); addProperty("amount", amount)
            addProperty("comment", comment); addProperty("createdAt", now)
        }
        if (amount > 0) c.notifications += JsonObject().apply {
            addProperty("id", c.notifications.size + 1); addProperty("title", "+$amount bonuses")
            addProperty("message", comment); addProperty("createdAt", now)
        }
    }

    private fun cartItems(c: Consumer, shopId: Int) = JsonArray().apply {
        c.carts[shopId].orEmpty().forEach { (offerId, count) ->
            add(JsonObject().apply { add("offer", offers.first { it["id"].asInt == offerId }); addProperty("count", count) })
        }
    }

    private fun cart(c: Consumer, shopId: Int) = JsonObject().apply {
        shop(shopId)
        val items = cartItems(c, shopId)
        addProperty("shopId", shopId); add("items", items)
        addProperty("count", items.sumOf { it.asJsonObject["count"].asInt })
        addProperty("price", items.sumOf { it.asJsonObject["count"].asDouble * it.asJsonObject["offer"].asJsonObject["price"].asDouble })
    }

    /**
     * Turns the shop's cart into a pre-order and an order; the order earns 5% of its price in
     * bonuses.
     */
    private fun preOrder(c: Consumer, body: JsonObject): JsonObject {
        val shopId = body.int("shopId") ?: throw ApiError(400, "SHOP_NOT_FOUND")
        val shop = shop(shopId)
        if (!shop["permissions"].asJsonObject["preOrderEnabled"].asBoolean) throw ApiError(400, "PRE_ORDER_NOT_ALLOWED")
        val cart = cart(c, shopId)
        if (cart["items"].asJsonArray.isEmpty) throw ApiError(400, "CART_EMPTY")
        val orderId = nextOrderId++
        val items = JsonArray().apply {
            cart["items"].asJsonArray.forEach { line ->
                val offer = line.asJsonObject["offer"].asJsonObject
                add(JsonObject().apply {
                    add("offerId", offer["id"]); add("name", offer["name"]); add("count", line.asJsonObject["count"]); add("price", offer["price"])
                })
            }
        }
        val preOrder = JsonObject().apply {
            addProperty("id", orderId); addProperty("shopId", shopId); addProperty("status", "ACCEPTED")
            addProperty("deliveryType", body.str("deliveryType")); addProperty("paymentMethod", body.str("paymentMethod"))
            addProperty("readinessDateTime", listOfNotNull(body.str("date"), body.str("time")).joinToString(" "))
            addProperty("personsCount", body.int("personsCount")); add("totalPrice", cart["price"]); add("items", items)
            // What else the form holds (comment, address, table, change banknote, customer) is kept as sent.
            body.entrySet().filter { !has(it.key) && !it.value.isJsonNull }.forEach { add(it.key, it.value) }
        }
        c.preOrders += preOrder
        c.orders += JsonObject().apply {
            addProperty("id", orderId); addProperty("shopId", shopId); add("shopName", shop["name"]); addProperty("status", "DONE")
            add("rsOrder", JsonObject().apply { addProperty("number", orderId) })
            add("totalPrice", cart["price"]); addProperty("createdAt", java.time.OffsetDateTime.now().toString()); add("items", items)
        }
        c.carts.remove(shopId)
        transaction(c, "CASH_BACK", (cart["price"].asDouble * 0.05).toLong(), shop["name"].asString)
        return preOrder
    }

    /**
     * Reserves a table in a shop with a hall, for a coming time and 1 to the shop's table seats
     * persons; a shop takes as many reservations at one time as it has tables.
     */
    private fun book(c: Consumer, body: JsonObject): JsonObject {
        val shop = shop(body.int("shopId") ?: throw ApiError(400, "SHOP_NOT_FOUND"))
        if (!shop["hasHall"].asBoolean) throw ApiError(400, "RESERVATION_NOT_ALLOWED")
        val dateTime = runCatching { java.time.LocalDateTime.parse(body.str("dateTime")) }.getOrNull() ?: throw ApiError(400, "DATE_TIME_INVALID")
        if (dateTime.isBefore(java.time.LocalDateTime.now())) throw ApiError(400, "DATE_TIME_PASSED")
        val persons = body.int("personsCount") ?: 0
        if (persons !in 1..shop["tableSeats"].asInt) throw ApiError(400, "PERSONS_COUNT_INVALID")
        val taken = consumers.values.sumOf { o -> o.bookings.count { it["shopId"] == shop["id"] && it["dateTime"].asString == dateTime.toString() } }
        if (taken >= shop["tables"].asInt) throw ApiError(400, "NO_FREE_TABLES")
        return JsonObject().apply {
            addProperty("id", nextBookingId++); add("shopId", shop["id"]); add("shopName", shop["name"])
            addProperty("dateTime", dateTime.toString()); addProperty("personsCount", persons)
        }.also { c.bookings += it }
    }

    /** An order can be rated once, within the business's rate period (hours) from its creation. */
    private fun rateable(order: JsonObject) = (!order.has("rate") || order["rate"].isJsonNull) &&
        java.time.OffsetDateTime.parse(order["createdAt"].asString)
            .plusHours(business["rateAvailablePeriod"].asLong).isAfter(java.time.OffsetDateTime.now())

    /** The order as sent: its rate (empty when unrated) says whether it can still be rated. */
    private fun withRate(order: JsonObject) = order.deepCopy().apply {
        val rate = if (has("rate") && !get("rate").isJsonNull) get("rate").asJsonObject else JsonObject()
        rate.addProperty("isRateable", rateable(order)); add("rate", rate)
    }

    /** Moves every order of the consumer back in time by this many hours, as if they had been made earlier. */
    @Synchronized
    fun ageOrders(phone: String, hours: Long) = consumers[phone]?.orders?.forEach {
        it.addProperty("createdAt", java.time.OffsetDateTime.parse(it["createdAt"].asString).minusHours(hours).toString())
    }

    private fun paged(items: List<JsonElement>, page: Int, pageSize: Int) = JsonObject().apply {
        val first = page.coerceAtLeast(1)
        val size = if (pageSize < 1) items.size.coerceAtLeast(1) else pageSize
        addProperty("page", first); addProperty("pageSize", size); addProperty("count", items.size)
        add("items", JsonArray().apply { items.drop((first - 1) * size).take(size).forEach(::add) })
    }

    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString
    private fun JsonObject.int(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asDouble?.toInt()
    private fun JsonObject.long(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asLong
    private fun JsonObject.double(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asDouble

    companion object {
        const val APPLICATION_ID = "io.uployal.mashket"
        const val CODE_LENGTH = 4

        /** Starts a server on 127.0.0.1 (port 0: a free one) seeded from [seedFile]. */
        @JvmStatic
        @JvmOverloads
        fun start(
            port: Int = 0,
            seedFile: File = File("stubs/seed.json"),
            applicationId: String = APPLICATION_ID,
            tokenTtlMillis: Long = 3_600_000,
        ): BackendStub = BackendStub(JsonParser.parseString(seedFile.readText()).asJsonObject, applicationId, tokenTtlMillis).listen(port)
    }
}

/** Runs the stand-in on 127.0.0.1:<port> (default 8080) until the process ends. */
fun main(args: Array<String>) {
    val stub = BackendStub.start(args.firstOrNull()?.toInt() ?: 8080)
    println("Backend stand-in at ${stub.baseUrl}")
}
