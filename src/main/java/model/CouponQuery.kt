package model

/** The coupon list's query holder; CouponActivity keeps one per screen. */
class CouponQuery
