/*
 * Gateway reply type that adds no fields to those of BaseResponse.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model;

public class ResGetCardKind extends BaseResponse {
}
