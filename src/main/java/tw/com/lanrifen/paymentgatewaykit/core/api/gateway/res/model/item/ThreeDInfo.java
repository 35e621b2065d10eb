package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class ThreeDInfo {
}
