/*
 * Finds a card number in free text and checks CVV length by card brand, using regular expressions
 * through RegexUtil. detectCardType tries the given brands in order and returns the first
 * non-empty match. createCardInfo builds a result with an empty number, but only for a brand in
 * the allowed list.
 */
package androidx;

import android.text.TextUtils;

import java.util.ArrayList;

import app.payment.enums.CardBrand;

public class CardDetector {
    /**
     * Returns null when brand is not among brands.
     */
    static public CardInfo2 createCardInfo(CardBrand[] brands, CardBrand brand) {
        for(int i = 0; i < brands.length; ++i) {
            if(brands[i] == brand) {
                CardInfo2 info = new CardInfo2();
                info.number = "";
                info.type = brand;
                return info;
            }
        }

        return null;
    }

    static public CardInfo2 detectCardType(CardBrand[] brands, String text) {
        int index = 0;
        while(true) {
            String amexNumber = null;
            CardInfo2 info = null;
            if(index >= brands.length) {
                return null;
            }

            // Ordinal 3 uses the AMEX pattern, every other brand the 16-digit pattern.
            if(brands[index].ordinal() != 3) {
                // Any brand other than ordinal 3 is reported as VISA. The pattern needs four
                // dash-separated groups of four digits, for example 1234-5678-9012-3456, and the
                // first match is taken.
                ArrayList<String> matches = RegexUtil.findAll("[0-9]{4}-[0-9]{4}-[0-9]{4}-[0-9]{4}", text);
                String number;
                if(matches.size() > 0) {
                    number = matches.get(0);
                }
                else {
                    number = null;
                }

                if(number != null) {
                    info = new CardInfo2();
                    info.number = number;
                    info.type = CardBrand.VISA;
                }
            }
            else {
                ArrayList<String> matches = RegexUtil.findAll("3[47][0-9]{2}-[0-9]{6}-[0-9]{5,6}", text);
                String candidate;
                if(matches.size() > 0) {
                    candidate = matches.get(0);
                }
                else {
                    candidate = null;
                }

                if(candidate != null) {
                    // The broad search allows a last group of 5 or 6 digits and this narrower one
                    // looks for 5. When the narrower one finds nothing, the info carries a null
                    // number and the check below moves on to the next brand.
                    ArrayList<String> exactMatches = RegexUtil.findAll("3[47][0-9]{2}-[0-9]{6}-[0-9]{5}", candidate);
                    if(exactMatches.size() > 0) {
                        amexNumber = exactMatches.get(0);
                    }

                    info = new CardInfo2();
                    info.number = amexNumber;
                    info.type = CardBrand.AMEX;
                }
            }

            // Returns the first brand whose pattern yields a non-empty number; after the last
            // brand the method returns null.
            if(info != null && !TextUtils.isEmpty(info.number)) {
                return info;
            }

            ++index;
        }
    }

    static public boolean validateCvv(CardInfo2 info, String cvv) {
        if(info != null) {
            // Ordinal 3 needs a 4-digit CVV. Every other brand, and a null info, needs 3 digits.
            if(info.type.ordinal() != 3) {
                return RegexUtil.matches("[0-9]{3}", cvv);
            }

            return RegexUtil.matches("[0-9]{4}", cvv);
        }

        return RegexUtil.matches("[0-9]{3}", cvv);
    }

    static public class CardInfo2 {
        public String number;
        public CardBrand type;
    }

}
