/*
 * Card payment result: authorization data, amount, card digits, recurring counters (ExecTimes,
 * Frequency, success totals), installment and bonus-point values. Any int field the result does
 * not set reads 0, and any String reads null.
 */
package tw.com.lanrifen.paymentgatewaykit.core.api.gateway.res.model.item;

public class CardResultInfo {

    //授權參數
    public String AuthCode;
    public String Gwsr;
    public String ProcessDate;
    public int Eci;
    //簽帳金額
    public int Amount;
    //信用卡前六碼
    public String Card6No;
    //信用卡後四碼
    public String Card4No;
    //認證參數
    public int Stast;
    public int ExecTimes;
    public String PeriodType;
    public int Frequency;
    public int TotalSuccessTimes;
    public int PeriodAmount;
    public int TotalSuccessAmount;
    //分期期數，預設0
    public int Stage;
    //分期頭期款，預設0
    public int Staed;
    //紅利扣點，預設0
    public int RedDan;
    //提用餘額紅利，預設0
    public int RedOkAmt;
    //可折抵金額，預設0
    public int RedDeAmt;
    //剩餘紅利點數
    public int RedYet;


}
