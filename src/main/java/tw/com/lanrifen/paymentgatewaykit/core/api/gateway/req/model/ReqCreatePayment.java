/*
 * Payment creation request; TotalAmount is a string here, unlike the int in ReqGetPayToken.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.req.model;

public class ReqCreatePayment {
    public String Description;
    public String TotalAmount;

    public ReqCreatePayment(String description, String totalAmount) {
        Description = description;
        TotalAmount = totalAmount;
    }
}
