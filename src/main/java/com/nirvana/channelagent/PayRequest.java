/*
 * Plain holder for one payment request, filled through setters. An unset amount reads as 0 and an
 * unset order ID as null; MainAgentTest fills only the money amount and the order ID.
 */
package com.nirvana.channelagent;

/** A payment the game asks for. */
public class PayRequest {
    private int moneyAmount;
    private int currencyAmount;
    private String orderId;

    public int GetMoneyAmount() {
        return moneyAmount;
    }

    public void SetMoneyAmount(int moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public int GetCurrencyAmount() {
        return currencyAmount;
    }

    public void SetCurrencyAmount(int currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    public String GetOrderId() {
        return orderId;
    }

    public void SetOrderId(String orderId) {
        this.orderId = orderId;
    }
}
