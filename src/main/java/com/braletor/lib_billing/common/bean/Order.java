/*
 * Gson target for the game's order JSON; with JsonUtils' snake_case policy, real_currency_amount
 * fills realCurrencyAmount. In the payment test, 1234 becomes the price string 12.34.
 */
package com.braletor.lib_billing.common.bean;

//游戏在1106事件中发来的订单，金额单位为分
public class Order {

    private int realCurrencyAmount;
    private String goodsName;
    private String orderId;
    private String iapId;
    private String cpOrderId;

    public int getRealCurrencyAmount() {
        return realCurrencyAmount;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getIapId() {
        return iapId;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }
}
