/*
 * Holds a PeriodType string and two ints, Frequency and ExecTimes.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CardPeriodInfo {
    public String PeriodType;
    public int Frequency;
    public int ExecTimes;
}
