/*
 * Static helpers for a calculator: they format numbers for display, map codes and names to
 * two-letter codes, list the selectable languages, hold small geometry helpers, classify
 * characters while tokenizing, and rewrite and evaluate expressions. In the usual path,
 * normalizeExpression rewrites the typed text into plain ASCII operators with constants spelled
 * out and subtraction turned into addition of negatives. Tokens from that text are placed on a
 * Stack with the first token on top, and evaluateStack folds them pass by pass, roughly in order
 * of precedence. formatResult then rounds the single remaining string, and addGroupingSeparators
 * inserts digit separators for display.
 */
package calc.expr;

import app.dialogs.CalculatorError;
import app.dialogs.CalculatorException;
import com.example.scientific.calculator.ui.languages.LanguagesModel;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import numbers.BigDecimals;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Stack;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * Holds no fields, so its methods share no state and need no call order. getCountryCode and
 * getLanguages build a new collection on every call.
 */
public final class CountryCodes {
    // Bit 2 of defaultsMask selects ',' as the separator, bit 4 resets groupByTwo to false.
    public static String addGroupingSeparators(String expression, boolean groupByTwo, int defaultsMask) {
        // Kept as an int and later cast to char at each insertion point. When bit 2 is clear, the
        // inserted character is the char with code 0, not a visible mark.
        int separator;
        if ((defaultsMask & 2) != 0) {
            separator = ',';
        } else {
            separator = 0;
        }
        if ((defaultsMask & 4) != 0) {
            groupByTwo = false;
        }
        // Any uppercase E is taken to mean scientific notation, and the whole expression is
        // returned unchanged so that no separator lands inside a mantissa or exponent. The check
        // is case-sensitive, so a lowercase e does not trigger it.
        if (StringsKt.contains(expression, "E", false)) {
            return expression;
        }
        // Splits the text into operand runs and single-character tokens for operators, roots,
        // postfix signs and parentheses. For example, "1234+(56)" becomes "1234", "+", "(", "56",
        // ")". Only tokens that pass isNumber are regrouped later.
        ArrayList<String> tokens = new ArrayList<>();
        StringBuilder temp = new StringBuilder();
        int length = expression.length();
        for (int index = 0; index < length; index++) {
            char c = expression.charAt(index);
            if (isSpecialOperator(c) || c == '(' || c == ')') {
                if (temp.length() > 0) {
                    tokens.add(temp.toString());
                    StringsKt.clear(temp);
                }
                tokens.add(String.valueOf(c));
            } else {
                temp.append(c);
            }
        }
        if (temp.length() > 0) {
            tokens.add(temp.toString());
        }
        // The list is sized to the token count, and non-numeric tokens are copied through as they
        // are. isNumber rejects commas, so a number that already contains separators is not
        // grouped again.
        ArrayList<String> grouped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tokens, 10));
        for (String token : tokens) {
            if (isNumber(token)) {
                int dotIndex = StringsKt.indexOf(token, '.', 0, false);
                // Only the integer part is grouped. The walk starts just before the dot, or at the
                // end of the token when there is no dot, so fraction digits are never touched.
                int decIndex = dotIndex == -1 ? token.length() : dotIndex;
                boolean useThree = true;
                int counter = 0;
                String currentStr = token;
                // Walks the integer digits from right to left and stops at index 1, so no
                // separator goes before the first character. Each insertion happens at or to the
                // right of every index still to be visited, so the remaining indices stay valid.
                for (int i = decIndex - 1; i > 0; i--) {
                    counter++;
                    // The first group is always three digits. Tracing "1234567" with groupByTwo
                    // false: a separator goes in at index 4, giving "1234,567", then at index 1,
                    // giving "1,234,567". With groupByTwo true, useThree turns false after the
                    // first group and the result is "12,34,567".
                    if (useThree && counter % 3 == 0) {
                        useThree = !groupByTwo;
                        // A separator that would fall right after a leading ASCII or Unicode minus
                        // at index 0 is skipped. For example, "-123456" becomes "-123,456" and not
                        // "-,123,456".
                        if (i == 1 && (token.charAt(0) == '-' || token.charAt(0) == '\u2212')) {
                            break;
                        }
                        currentStr = currentStr.substring(0, i) + (char) separator + currentStr.substring(i);
                    } else {
                        // Reached only in groups-of-two mode. Odd counts keep accumulating without
                        // resetting the counter, so a separator goes in after every second digit.
                        if (useThree || counter % 2 != 0) {
                            continue;
                        }
                        if (i == 1 && (token.charAt(0) == '-' || token.charAt(0) == '\u2212')) {
                            break;
                        }
                        currentStr = currentStr.substring(0, i) + (char) separator + currentStr.substring(i);
                    }
                    // Resets the count only after a separator has been inserted; the odd-count
                    // continue above skips this line.
                    counter = 0;
                }
                token = currentStr;
            }
            grouped.add(token);
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String item : grouped) {
            stringBuilder.append(item);
        }
        return stringBuilder.toString();
    }

    /**
     * Keys are a mix of three-letter codes and place names. Each value is the two-letter code that
     * the table maps that key to.
     */
    public static final String getCountryCode(String countryName) {
        // The map is built fresh on every call. When a key is put a second time, the later value
        // replaces the earlier one, so of two lines with the same key, the one further down
        // decides the result.
        TreeMap countLetterVscode = new TreeMap();
        countLetterVscode.put("Andorra, Principality Of", "AD");
        countLetterVscode.put("AED", "AE");
        countLetterVscode.put("AFN", "AF");
        countLetterVscode.put("Antigua And Barbuda", "AG");
        countLetterVscode.put("Anguilla", "AI");
        countLetterVscode.put("ALL", "AL");
        countLetterVscode.put("AMD", "AM");
        countLetterVscode.put("ANG", "NL");
        countLetterVscode.put("AOA", "AO");
        countLetterVscode.put("Antarctica", "AQ");
        countLetterVscode.put("ARS", "AR");
        countLetterVscode.put("American Samoa", "AS");
        countLetterVscode.put("Austria", "AT");
        countLetterVscode.put("AUD", "AU");
        countLetterVscode.put("AWG", "AW");
        countLetterVscode.put("AZN", "AZ");
        countLetterVscode.put("BAM", "BA");
        countLetterVscode.put("BBD", "BB");
        countLetterVscode.put("BDT", "BD");
        countLetterVscode.put("Belgium", "BE");
        countLetterVscode.put("Burkina Faso", "BF");
        countLetterVscode.put("BGN", "BG");
        countLetterVscode.put("BHD", "BH");
        countLetterVscode.put("BIF", "BI");
        countLetterVscode.put("Benin", "BJ");
        countLetterVscode.put("BMD", "BM");
        countLetterVscode.put("BND", "BN");
        countLetterVscode.put("BOB", "BO");
        countLetterVscode.put("BRL", "BR");
        countLetterVscode.put("BSD", "BS");
        countLetterVscode.put("BTN", "BT");
        countLetterVscode.put("BWP", "BW");
        countLetterVscode.put("BYN", "BY");
        countLetterVscode.put("BZD", "BZ");
        countLetterVscode.put("CAD", "CA");
        countLetterVscode.put("Cocos (Keeling) Islands", "CC");
        countLetterVscode.put("Central African Republic", "CF");
        countLetterVscode.put("CDF", "CD");
        countLetterVscode.put("Congo", "CG");
        countLetterVscode.put("CHF", "CH");
        countLetterVscode.put("Ivory Coast (Cote D'Ivoire)", "CI");
        countLetterVscode.put("Cook Islands", "CK");
        countLetterVscode.put("CLF", "CL");
        countLetterVscode.put("CLP", "CL");
        countLetterVscode.put("Cameroon", "CM");
        countLetterVscode.put("CNH", "CN");
        countLetterVscode.put("CNY", "CN");
        countLetterVscode.put("COP", "CO");
        countLetterVscode.put("CRC", "CR");
        countLetterVscode.put("Former Czechoslovakia", "CS");
        countLetterVscode.put("CUC", "CU");
        countLetterVscode.put("CUP", "CU");
        countLetterVscode.put("CVE", "CV");
        countLetterVscode.put("Christmas Island", "CX");
        countLetterVscode.put("Cyprus", "CY");
        countLetterVscode.put("CZK", "CZ");
        countLetterVscode.put("Germany", "DE");
        countLetterVscode.put("DJF", "DJ");
        countLetterVscode.put("DKK", "DK");
        countLetterVscode.put("DOP", "DM");
        countLetterVscode.put("Dominican Republic", "DO");
        countLetterVscode.put("DZD", "DZ");
        countLetterVscode.put("Ecuador", "EC");
        countLetterVscode.put("Estonia", "EE");
        countLetterVscode.put("EGP", "EG");
        countLetterVscode.put("Western Sahara", "EH");
        countLetterVscode.put("ERN", "ER");
        countLetterVscode.put("EUR", "EU");
        countLetterVscode.put("Spain", "ES");
        countLetterVscode.put("ETB", "ET");
        countLetterVscode.put("Finland", "FI");
        countLetterVscode.put("FJD", "FJ");
        countLetterVscode.put("FKP", "FK");
        countLetterVscode.put("Micronesia", "FM");
        countLetterVscode.put("FOK", "FO");
        countLetterVscode.put("France", "FR");
        countLetterVscode.put("France (European Territory)", "FX");
        countLetterVscode.put("Gabon", "GA");
        countLetterVscode.put("GBP", "UK");
        countLetterVscode.put("Grenada", "GD");
        countLetterVscode.put("GGP", "GG");
        countLetterVscode.put("GEL", "GE");
        countLetterVscode.put("French Guyana", "GF");
        countLetterVscode.put("GHS", "GH");
        countLetterVscode.put("GIP", "GI");
        countLetterVscode.put("Greenland", "GL");
        countLetterVscode.put("GMD", "GM");
        countLetterVscode.put("GNF", "GN");
        countLetterVscode.put("Guadeloupe (French)", "GP");
        countLetterVscode.put("Equatorial Guinea", "GQ");
        countLetterVscode.put("Greece", "GR");
        countLetterVscode.put("S. Georgia & S. Sandwich Isls.", "GS");
        countLetterVscode.put("GTQ", "GT");
        countLetterVscode.put("Guam (USA)", "GU");
        countLetterVscode.put("Guinea Bissau", "GW");
        countLetterVscode.put("GYD", "GY");
        countLetterVscode.put("HKD", "HK");
        countLetterVscode.put("Heard And McDonald Islands", "HM");
        countLetterVscode.put("HNL", "HN");
        countLetterVscode.put("HRK", "HR");
        countLetterVscode.put("HTG", "HT");
        countLetterVscode.put("HUF", "HU");
        countLetterVscode.put("IDR", "ID");
        countLetterVscode.put("IMP", "IM");
        countLetterVscode.put("Ireland", "IE");
        countLetterVscode.put("ILS", "IL");
        countLetterVscode.put("INR", "IN");
        countLetterVscode.put("British Indian Ocean Territory", "IO");
        countLetterVscode.put("IQD", "IQ");
        countLetterVscode.put("IRR", "IR");
        countLetterVscode.put("ISK", "IS");
        countLetterVscode.put("Italy", "IT");
        countLetterVscode.put("JMD", "JM");
        countLetterVscode.put("JEP", "JE");
        countLetterVscode.put("JOD", "JO");
        countLetterVscode.put("JPY", "JP");
        countLetterVscode.put("KES", "KE");
        countLetterVscode.put("KGS", "KG");
        countLetterVscode.put("KHR", "KH");
        countLetterVscode.put("Kiribati", "KI");
        countLetterVscode.put("KMF", "KM");
        countLetterVscode.put("Saint Kitts & Nevis Anguilla", "KN");
        countLetterVscode.put("KPW", "KP");
        countLetterVscode.put("KRW", "KR");
        countLetterVscode.put("KWD", "KW");
        countLetterVscode.put("KYD", "KY");
        countLetterVscode.put("KZT", "KZ");
        countLetterVscode.put("LAK", "LA");
        countLetterVscode.put("LBP", "LB");
        countLetterVscode.put("Saint Lucia", "LC");
        countLetterVscode.put("Liechtenstein", "LI");
        countLetterVscode.put("LKR", "LK");
        countLetterVscode.put("LRD", "LR");
        countLetterVscode.put("LSL", "LS");
        countLetterVscode.put("Lithuania", "LT");
        countLetterVscode.put("Luxembourg", "LU");
        countLetterVscode.put("Latvia", "LV");
        countLetterVscode.put("LYD", "LY");
        countLetterVscode.put("MAD", "MA");
        countLetterVscode.put("Monaco", "MC");
        countLetterVscode.put("MDL", "MD");
        countLetterVscode.put("MGA", "MG");
        countLetterVscode.put("Marshall Islands", "MH");
        countLetterVscode.put("MKD", "MK");
        countLetterVscode.put("Mali", "ML");
        countLetterVscode.put("MMK", "MM");
        countLetterVscode.put("MNT", "MN");
        countLetterVscode.put("MOP", "MO");
        countLetterVscode.put("Northern Mariana Islands", "MP");
        countLetterVscode.put("Martinique (French)", "MQ");
        countLetterVscode.put("MRO", "MR");
        countLetterVscode.put("MRU", "MR");
        countLetterVscode.put("Montserrat", "MS");
        countLetterVscode.put("Malta", "MT");
        countLetterVscode.put("MUR", "MU");
        countLetterVscode.put("MVR", "MV");
        countLetterVscode.put("MWK", "MW");
        countLetterVscode.put("MXN", "MX");
        countLetterVscode.put("MYR", "MY");
        countLetterVscode.put("MZN", "MZ");
        countLetterVscode.put("NAD", "NA");
        countLetterVscode.put("New Caledonia (French)", "NC");
        countLetterVscode.put("Niger", "NE");
        countLetterVscode.put("Norfolk Island", "NF");
        countLetterVscode.put("NGN", "NG");
        countLetterVscode.put("NIO", "NI");
        countLetterVscode.put("Netherlands", "NL");
        countLetterVscode.put("NOK", "NO");
        countLetterVscode.put("NPR", "NP");
        countLetterVscode.put("Nauru", "NR");
        countLetterVscode.put("Neutral Zone", "NT");
        countLetterVscode.put("Niue", "NU");
        countLetterVscode.put("NZD", "NZ");
        countLetterVscode.put("OMR", "OM");
        countLetterVscode.put("PAB", "PA");
        countLetterVscode.put("PEN", "PE");
        countLetterVscode.put("Polynesia (French)", "PF");
        countLetterVscode.put("PGK", "PG");
        countLetterVscode.put("PHP", "PH");
        countLetterVscode.put("PKR", "PK");
        countLetterVscode.put("PLN", "PL");
        countLetterVscode.put("Saint Pierre And Miquelon", "PM");
        countLetterVscode.put("Pitcairn Island", "PN");
        countLetterVscode.put("Puerto Rico", "PR");
        countLetterVscode.put("Portugal", "PT");
        countLetterVscode.put("Palau", "PW");
        countLetterVscode.put("PYG", "PY");
        countLetterVscode.put("QAR", "QA");
        countLetterVscode.put("Reunion (French)", "RE");
        countLetterVscode.put("RON", "RO");
        countLetterVscode.put("RUB", "RU");
        countLetterVscode.put("RSD", "RS");
        countLetterVscode.put("RWF", "RW");
        countLetterVscode.put("SAR", "SA");
        countLetterVscode.put("SBD", "SB");
        countLetterVscode.put("SCR", "SC");
        countLetterVscode.put("SDG", "SD");
        countLetterVscode.put("SEK", "SE");
        countLetterVscode.put("SGD", "SG");
        countLetterVscode.put("SHP", "SH");
        countLetterVscode.put("SSP", "SS");
        countLetterVscode.put("Slovenia", "SI");
        countLetterVscode.put("Svalbard And Jan Mayen Islands", "SJ");
        countLetterVscode.put("Slovak Republic", "SK");
        countLetterVscode.put("SLL", "SL");
        countLetterVscode.put("San Marino", "SM");
        countLetterVscode.put("Senegal", "SN");
        countLetterVscode.put("SOS", "SO");
        countLetterVscode.put("SRD", "SR");
        countLetterVscode.put("STD", "ST");
        countLetterVscode.put("STN", "ST");
        countLetterVscode.put("Former USSR", "SU");
        countLetterVscode.put("SVC", "SV");
        countLetterVscode.put("SYP", "SY");
        countLetterVscode.put("SZL", "SZ");
        countLetterVscode.put("Turks And Caicos Islands", "TC");
        countLetterVscode.put("Chad", "TD");
        countLetterVscode.put("French Southern Territories", "TF");
        countLetterVscode.put("Togo", "TG");
        countLetterVscode.put("THB", "TH");
        countLetterVscode.put("TJS", "TJ");
        countLetterVscode.put("Tokelau", "TK");
        countLetterVscode.put("TMT", "TM");
        countLetterVscode.put("TND", "TN");
        countLetterVscode.put("TOP", "TO");
        countLetterVscode.put("East Timor", "tl");
        countLetterVscode.put("TRY", "TR");
        countLetterVscode.put("TTD", "TT");
        countLetterVscode.put("Tuvalu", "TV");
        countLetterVscode.put("TWD", "TW");
        countLetterVscode.put("TZS", "TZ");
        countLetterVscode.put("UAH", "UA");
        countLetterVscode.put("UGX", "UG");
        countLetterVscode.put("GBP", "GB");
        countLetterVscode.put("USA Minor Outlying Islands", "UM");
        countLetterVscode.put("USD", "US");
        countLetterVscode.put("UYU", "UY");
        countLetterVscode.put("UZS", "UZ");
        countLetterVscode.put("Holy See (Vatican City State)", "VA");
        countLetterVscode.put("Saint Vincent & Grenadines", "VC");
        countLetterVscode.put("VEF", "VE");
        countLetterVscode.put("VES", "VE");
        countLetterVscode.put("Virgin Islands (British)", "VG");
        countLetterVscode.put("Virgin Islands (USA)", "VI");
        countLetterVscode.put("VND", "VN");
        countLetterVscode.put("VUV", "VU");
        countLetterVscode.put("Wallis And Futuna Islands", "WF");
        countLetterVscode.put("WST", "WS");
        countLetterVscode.put("YER", "YE");
        countLetterVscode.put("Mayotte", "YT");
        countLetterVscode.put("Yugoslavia", "YU");
        countLetterVscode.put("ZAR", "ZA");
        countLetterVscode.put("ZMW", "ZM");
        countLetterVscode.put("Zaire", "ZR");
        countLetterVscode.put("ZWL", "ZW");
        // The lookup is an exact, case-sensitive key match. Any key not in the table gives an
        // empty string instead of null, so callers can test for an empty result.
        String code = (String) countLetterVscode.get(countryName);
        return code == null ? "" : code;
    }

    /**
     * Linear interpolation with no clamping. Amount 0 gives start and 1 gives stop; for example,
     * lerp(10, 20, 0.25) = 0.25·20 + 0.75·10 = 12.5. Amounts outside 0..1 extrapolate past the
     * ends.
     */
    public static float lerp(float start, float stop, float amount) {
        return amount * stop + (1.0f - amount) * start;
    }

    /**
     * Returns the largest distance from the point to the four corners of a rectangle anchored at
     * the origin. For the point (0,0) in a 3×4 rectangle, the distances are 0, 3, 5 and 4, so the
     * result is 5.
     */
    public static float maxCornerDistance(float mouseX, float mouseY, float rectWidth, float rectHeight) {
        float distance1 = distance(mouseX, mouseY, 0.0f, 0.0f);
        float distance2 = distance(mouseX, mouseY, rectWidth, 0.0f);
        float distance3 = distance(mouseX, mouseY, rectWidth, rectHeight);
        float distance4 = distance(mouseX, mouseY, 0.0f, rectHeight);
        float max;
        // The comparisons are strict, so on a tie the later corner in the chain is chosen. The
        // tied distances are equal, so the returned value is the same either way.
        if (distance1 > distance2 && distance1 > distance3 && distance1 > distance4) {
            max = distance1;
        } else if (distance2 > distance3 && distance2 > distance4) {
            max = distance2;
        } else if (distance3 > distance4) {
            max = distance3;
        } else {
            max = distance4;
        }
        return max;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot gives the Euclidean distance without overflow in the intermediate squares,
        // and the result is narrowed to float.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static final String formatScientific(BigDecimal x) {
        // The US symbols keep the decimal mark a dot in every device locale, so the output can be
        // parsed back as a number.
        DecimalFormat formatter = new DecimalFormat("0.0E0", new DecimalFormatSymbols(Locale.US));
        formatter.setRoundingMode(RoundingMode.HALF_UP);
        // Raising the minimum above the pattern's single fraction digit also raises the maximum,
        // so the mantissa always shows exactly seven decimals. For example, 12345 formats as
        // "1.2345000E4", rounded half up.
        formatter.setMinimumFractionDigits(7);
        formatter.setMinimumIntegerDigits(1);
        return formatter.format(x);
    }

    /**
     * Builds a new list on each call, and the list order is the order in which entries are
     * offered. Each entry pairs an English name and a name written in that language with a short
     * language code.
     */
    public static final ArrayList<LanguagesModel> getLanguages() {
        ArrayList<LanguagesModel> languagesList = new ArrayList<>();
        languagesList.add(new LanguagesModel("English", "English", "en"));
        languagesList.add(new LanguagesModel("Afrikaans", "Afrikaans", "af"));
        languagesList.add(new LanguagesModel("Arabic", "عربي", "ar"));
        languagesList.add(new LanguagesModel("Chinese", "汉语", "zh"));
        languagesList.add(new LanguagesModel("Czech", "čeština", "cs"));
        languagesList.add(new LanguagesModel("Danish", "dansk", "da"));
        languagesList.add(new LanguagesModel("Dutch", "Nederland", "nl"));
        languagesList.add(new LanguagesModel("French", "français", "fr"));
        languagesList.add(new LanguagesModel("German", "Deutsch", "de"));
        languagesList.add(new LanguagesModel("Greek", "ελληνικά", "el"));
        languagesList.add(new LanguagesModel("Hindi", "हिन्दी", "hi"));
        languagesList.add(new LanguagesModel("Indonesian", "Bahasa Indonesia", "in"));
        languagesList.add(new LanguagesModel("Italian", "italiano", "it"));
        languagesList.add(new LanguagesModel("Japanese", "日本語", "ja"));
        languagesList.add(new LanguagesModel("Malay", "məˈlā", "ms"));
        languagesList.add(new LanguagesModel("Korean", "한국인", "ko"));
        languagesList.add(new LanguagesModel("Norwegian", "norsk", "no"));
        languagesList.add(new LanguagesModel("Persian", "فارسی", "fa"));
        languagesList.add(new LanguagesModel("Portuguese", "Português", "pt"));
        languagesList.add(new LanguagesModel("Russian", "російський", "ru"));
        languagesList.add(new LanguagesModel("Spanish", "español", "es"));
        languagesList.add(new LanguagesModel("Thai", "ไทย", "th"));
        languagesList.add(new LanguagesModel("Turkish", "Türk", "tr"));
        languagesList.add(new LanguagesModel("Vietnamese", "Tiếng Việt", "vi"));
        return languagesList;
    }

    public static final boolean isConstantChar(char c) {
        // Recognizes the two constants that normalizeExpression later replaces with their decimal
        // values: the pi symbol and a lowercase e.
        return c == '\u03c0' || c == 'e';
    }

    public static final boolean isOperandChar(char c) {
        // Treats digits and constants as the characters that can start or make up an operand. The
        // decimal point is not included.
        return Character.isDigit(c) || isConstantChar(c);
    }

    public static final boolean isOperatorChar(char c) {
        // Covers power, the ASCII minus, the plus sign, the letter x, the asterisk, the slash, and
        // three further characters given by their codes. Membership is tested on the boxed list,
        // so each call allocates a new array.
        Character[] chArr = new Character[10];
        chArr[0] = '^';
        chArr[1] = '-';
        chArr[2] = 8722;
        chArr[3] = '+';
        chArr[4] = '+';
        chArr[5] = 'x';
        chArr[6] = '*';
        chArr[7] = 215;
        chArr[8] = '/';
        chArr[9] = 247;
        return ArraysKt.asList(chArr).contains(Character.valueOf(c));
    }

    public static final boolean isFunctionChar(char c) {
        // Matches the letters that make up the function names handled in evaluateStack (sin, cos,
        // tan, ln, log), plus two characters given by their codes.
        return c == 185 || c == 8315 || c == 's' || c == 'i' || c == 'n' || c == 'c' || c == 'o' || c == 't' || c == 'a' || c == 'l' || c == 'g';
    }

    public static final boolean isNumber(String value) {
        // An optional minus, digits, then an optional fraction, which may carry an E exponent only
        // after the fraction. For example, "12", "-3.5" and "1.5E3" match, while "1E3", ".5", "1."
        // and "1,234" do not.
        return Pattern.matches("-?\\d+(\\.\\d+(E\\d+)?)?", value);
    }

    /**
     * A stack of open parentheses whose depth must never go below zero and must end at zero. For
     * example, "(a(b))" is balanced, while ")(" and "(()" are not, and an empty string counts as
     * balanced.
     */
    public static final boolean hasBalancedParentheses(String expression) {
        Stack<Character> stack = new Stack<>();
        int length = expression.length();
        for (int index = 0; index < length; index++) {
            char c = expression.charAt(index);
            if (c == '(') {
                stack.push(c);
            } else if (c == ')') {
                // A closing parenthesis with nothing open fails at once, without scanning the rest
                // of the text.
                if (stack.isEmpty()) {
                    return false;
                }
                stack.pop();
            }
        }
        return stack.isEmpty();
    }

    public static final boolean isRootSymbol(char c) {
        // Accepts exactly two characters given by code. evaluateStack treats these, as the first
        // character of a token, as the square-root and cube-root signs.
        return ArraysKt.asList(new Character[]{8730, 8731}).contains(Character.valueOf(c));
    }

    public static final boolean isPostfixOperator(char c) {
        // Percent and factorial come after their operand, and evaluateStack handles them in their
        // own pass.
        return ArraysKt.asList(new Character[]{'%', '!'}).contains(Character.valueOf(c));
    }

    public static final boolean isSpecialOperator(char c) {
        // True for any character that the grouping tokenizer must split on. Together with the
        // parentheses, these are the characters that end an operand run.
        return ((isRootSymbol(c) || isPostfixOperator(c)) ? 1 : 0) != 0 || isOperatorChar(c);
    }

    public static final String normalizeExpression(String expression) {
        // Short-circuits empty input so that no replacement work is done.
        if (expression.length() == 0) {
            return "";
        }
        // Order matters. Commas are stripped and the display operators are made ASCII first. Then
        // e and pi become decimal digits; the matching is case-sensitive, so a scientific E is
        // left alone. Every minus then becomes "+-", so subtraction is addition of a negative, and
        // the later rules undo that where a plus is meaningless. For example, "3×−2" becomes
        // "3*-2", then "3*+-2", and finally "3*-2". A dangling operator before a closing
        // parenthesis is also dropped, as in "(4+)" becoming "(4)".
        return StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
                StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
                StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(
                StringsKt.replace(StringsKt.replace(StringsKt.replace(stripCommas(expression),
                "\u00f7", "/", false), "\u00d7", "*", false), "+", "+", false), "\u2212", "-", false),
                "e", "2.718281828459045", false), "\u03c0", "3.141592653589793", false), "-", "+-", false),
                "^+-", "^-", false), "(+-", "(-", false), "*+", "*", false), "/+", "/", false),
                "++", "+", false), "+)", ")", false), "-)", ")", false), "/)", ")", false),
                "*)", ")", false), ".)", ")", false), "^)", ")", false);
    }

    /**
     * Removes characters from the end while the predicate holds for the current last character.
     * For example, "12+−" with a predicate for operator characters becomes "12". The predicate is
     * never called on an empty string.
     */
    public static final String trimTrailingWhile(String value, Function1<? super Character, Boolean> condition) {
        String trimmed = value;
        while (true) {
            String it = trimmed;
            if (it.length() > 0 && condition.invoke(Character.valueOf(StringsKt.last(it))).booleanValue()) {
                trimmed = StringsKt.dropLast(it, 1);
                // Stops as soon as every character has been removed, so the loop cannot call
                // last() on an empty string.
                if (trimmed.length() == 0) {
                    return "";
                }
            } else {
                return trimmed;
            }
        }
    }

    public static String stripCommas(String expression) {
        // Only the ASCII comma is removed. This undoes the visible grouping that
        // addGroupingSeparators adds when it uses a comma.
        return StringsKt.replace(expression, String.valueOf(','), "", false);
    }

    public static final String formatResult(String ans, int roundTo) {
        try {
            // Empty input means there is nothing to show and returns an empty string instead of
            // failing to parse.
            if (ans.length() == 0) {
                return "";
            }
            BigDecimal num = BigDecimals.parse(ans);
            // A result already in E notation is reformatted with seven mantissa decimals and is
            // not rounded to roundTo places.
            if (StringsKt.contains(ans, "E", false)) {
                return formatScientific(num);
            }
            // Rounds half up to roundTo decimal places, then drops trailing zeros. For example,
            // "3.14159" with 2 gives 3.14, and "2.500" with 4 gives 2.5.
            BigDecimal num2 = num.setScale(roundTo, RoundingMode.HALF_UP).stripTrailingZeros();
            // toPlainString keeps the text out of exponent form after stripping zeros; for
            // example, 1200 becomes 1.2E+3 internally but prints as "1200". Any value equal to
            // zero prints as a plain "0".
            return num2.compareTo(BigDecimal.ZERO) == 0 ? "0" : num2.toPlainString();
        } catch (NumberFormatException e) {
            throw new CalculatorException(CalculatorError.INVALID_EXPRESSION);
        }
    }

    /**
     * Expects the operand on top of the stack with root signs beneath it, the innermost sign
     * nearest the operand. It applies those signs in pop order, from the inside out, and returns
     * the number as a double. If the top is not numeric, Double.parseDouble throws.
     */
    public static final double applyPendingRoots(Stack<String> rootStack) {
        String rawNum = rootStack.pop();
        double value = Double.parseDouble(rawNum);
        while (!rootStack.isEmpty()) {
            String sym = rootStack.pop();
            // Tokens that are neither root sign are popped and ignored, so they leave the value
            // unchanged.
            if (Intrinsics.areEqual(sym, "\u221a")) {
                value = Math.sqrt(value);
            }
            if (Intrinsics.areEqual(sym, "\u221b")) {
                value = Math.cbrt(value);
            }
        }
        return value;
    }

    // Evaluates the token stack in passes: sign folding, functions, roots, %/!, ^, /, *, +.
    public static final String evaluateStack(Stack<String> stack, String angleType) {
        // Local aliases for the two errors that the function, root, factorial and power checks
        // below throw most often.
        CalculatorError err2 = CalculatorError.DOMAIN_ERROR;
        CalculatorError err3 = CalculatorError.VALUE_TOO_LARGE;
        Stack<String> condensed = stack;
        // Sign folding: a standalone "-" token is joined to the token after it. So "-", "5"
        // becomes "-5", and "-", "sin" becomes "-sin", which the function cases below handle by
        // negating their result. Tokens are popped first-token-first, so the operand comes from
        // the next pop.
        if (stack.contains("-")) {
            Stack<String> condensed2 = new Stack<>();
            while (!stack.isEmpty()) {
                if (Intrinsics.areEqual(stack.peek(), "-")) {
                    stack.pop();
                    condensed2.push("-" + stack.pop());
                } else {
                    condensed2.push(stack.pop());
                }
            }
            // The popping loop reverses the order, and this reverse restores the first token to
            // the top. Every later pass ends with the same reverse to keep that order for the next
            // pass.
            Collections.reverse(condensed2);
            condensed = condensed2;
        }
        // A single token is already the answer, so each pass returns early once only one token is
        // left.
        if (condensed.size() == 1) {
            return condensed.pop();
        }
        // Function pass: each function token takes the next token as its operand, and only the
        // computed value is kept. Other tokens pass through unchanged. Only the exact case labels
        // below count as functions.
        Stack<String> fnStack = new Stack<>();
        // Any angle mode other than the exact string "Deg" is treated as radians.
        boolean isDegreeMode = Intrinsics.areEqual(angleType, "Deg");
        while (!condensed.isEmpty()) {
            String symbol = condensed.pop();
            switch (symbol) {
                case "ln":
                case "-ln": {
                    double value = Double.parseDouble(condensed.pop());
                    // Negative input is a domain error. NaN is not less than zero, so it falls
                    // through to the next check and is reported as too large.
                    if (value < 0.0) {
                        throw new CalculatorException(err2);
                    }
                    if (Double.isInfinite(value) || Double.isNaN(value)) {
                        throw new CalculatorException(err3);
                    }
                    double result = Math.log(value);
                    if (Intrinsics.areEqual(symbol, "-ln")) {
                        result = -result;
                    }
                    fnStack.push(String.valueOf(result));
                    break;
                }
                case "cos":
                case "-cos": {
                    double value = Double.parseDouble(condensed.pop());
                    if (Double.isInfinite(value) || Double.isNaN(value)) {
                        throw new CalculatorException(err3);
                    }
                    // Whole odd multiples of 90 degrees give an exact "0.0" instead of the tiny
                    // residue from Math.cos. For example, cos 90 or cos 270 gives 0.0, while cos 0
                    // and cos 180 go on to Math.cos and give 1 and -1. The continue skips the
                    // negation, which makes no difference for zero.
                    if (isDegreeMode) {
                        if (value % 90 == 0.0 && value % 180 != 0.0) {
                            fnStack.push("0.0");
                            continue;
                        }
                        value = Math.toRadians(value);
                    } else if (value % 1.5707963267948966 == 0.0 && value % 3.141592653589793 != 0.0) {
                        fnStack.push("0.0");
                        continue;
                    }
                    double result = Math.cos(value);
                    if (Intrinsics.areEqual(symbol, "-cos")) {
                        result = -result;
                    }
                    fnStack.push(String.valueOf(result));
                    break;
                }
                case "log":
                case "-log": {
                    double value = Double.parseDouble(condensed.pop());
                    if (value < 0.0) {
                        throw new CalculatorException(err2);
                    }
                    if (Double.isInfinite(value) || Double.isNaN(value)) {
                        throw new CalculatorException(err3);
                    }
                    double result = Math.log10(value);
                    if (Intrinsics.areEqual(symbol, "-log")) {
                        result = -result;
                    }
                    fnStack.push(String.valueOf(result));
                    break;
                }
                case "sin":
                case "-sin": {
                    double value = Double.parseDouble(condensed.pop());
                    if (Double.isInfinite(value) || Double.isNaN(value)) {
                        throw new CalculatorException(err3);
                    }
                    if (isDegreeMode) {
                        // Every multiple of 180 degrees, zero included, gives an exact "0.0"; for
                        // example, sin 360 gives 0.0 and not about -2.4E-16.
                        if (value % 180 == 0.0) {
                            fnStack.push("0.0");
                            continue;
                        }
                        value = Math.toRadians(value);
                    } else if (value % 3.141592653589793 == 0.0) {
                        fnStack.push("0.0");
                        continue;
                    }
                    double result = Math.sin(value);
                    if (Intrinsics.areEqual(symbol, "-sin")) {
                        result = -result;
                    }
                    fnStack.push(String.valueOf(result));
                    break;
                }
                case "tan":
                case "-tan": {
                    double value = Double.parseDouble(condensed.pop());
                    if (Double.isInfinite(value) || Double.isNaN(value)) {
                        throw new CalculatorException(err3);
                    }
                    if (isDegreeMode) {
                        // Multiples of 180 give 0. The remaining multiples of 90 reach the next
                        // check and throw a domain error; for example, tan 270 has a remainder of
                        // 90 modulo 180 but 0 modulo 90.
                        if (value % 180 == 0.0) {
                            fnStack.push("0.0");
                            continue;
                        }
                        if (value % 90 == 0.0) {
                            throw new CalculatorException(err2);
                        }
                        value = Math.toRadians(value);
                    } else {
                        if (value % 3.141592653589793 == 0.0) {
                            fnStack.push("0.0");
                            continue;
                        }
                        if (value % 1.5707963267948966 == 0.0) {
                            throw new CalculatorException(err2);
                        }
                    }
                    double result = Math.tan(value);
                    if (Intrinsics.areEqual(symbol, "-tan")) {
                        result = -result;
                    }
                    fnStack.push(String.valueOf(result));
                    break;
                }
                case "cos\u207b\u00b9":
                case "-cos\u207b\u00b9": {
                    double value = Double.parseDouble(condensed.pop());
                    // Inputs outside -1..1 have no real arc cosine and are rejected. Degree mode
                    // converts the result, so acos(0) gives 90.0.
                    if (value > 1.0 || value < -1.0) {
                        throw new CalculatorException(err2);
                    }
                    double result = isDegreeMode ? Math.toDegrees(Math.acos(value)) : Math.acos(value);
                    if (Intrinsics.areEqual(symbol, "-cos\u207b\u00b9")) {
                        result = -result;
                    }
                    fnStack.push(String.valueOf(result));
                    break;
                }
                case "sin\u207b\u00b9":
                case "-sin\u207b\u00b9": {
                    double value = Double.parseDouble(condensed.pop());
                    if (value > 1.0 || value < -1.0) {
                        throw new CalculatorException(err2);
                    }
                    if (Double.isInfinite(value) || Double.isNaN(value)) {
                        throw new CalculatorException(err3);
                    }
                    double result = isDegreeMode ? Math.toDegrees(Math.asin(value)) : Math.asin(value);
                    if (Intrinsics.areEqual(symbol, "-sin\u207b\u00b9")) {
                        result = -result;
                    }
                    fnStack.push(String.valueOf(result));
                    break;
                }
                case "tan\u207b\u00b9":
                case "-tan\u207b\u00b9": {
                    double value = Double.parseDouble(condensed.pop());
                    if (Double.isInfinite(value) || Double.isNaN(value)) {
                        throw new CalculatorException(err3);
                    }
                    double result = isDegreeMode ? Math.toDegrees(Math.atan(value)) : Math.atan(value);
                    if (Intrinsics.areEqual(symbol, "-tan\u207b\u00b9")) {
                        result = -result;
                    }
                    fnStack.push(String.valueOf(result));
                    break;
                }
                default:
                    // Numbers, operators and root or postfix tokens go through untouched, to be
                    // handled by the later passes.
                    fnStack.push(symbol);
                    break;
            }
        }
        Collections.reverse(fnStack);
        if (fnStack.size() == 1) {
            return fnStack.pop();
        }
        // Root pass: each root sign, optionally negated, takes the following operand. The result
        // is pushed as a single value, prefixed with "-" when the sign token was negated.
        Stack<String> rootStack = new Stack<>();
        while (!fnStack.isEmpty()) {
            String symbol = fnStack.pop();
            if (!symbol.equals("\u221a") && !symbol.equals("\u221b")
                    && !symbol.equals("-\u221a") && !symbol.equals("-\u221b")) {
                rootStack.push(symbol);
                continue;
            }
            String next = fnStack.peek();
            String rootValue;
            // The token after a root is itself a root sign, so the roots are nested.
            if (isRootSymbol(next.charAt(0))) {
                // Nested roots: collect them with their operand and apply from the inside out.
                Stack<String> pending = new Stack<>();
                // Collects consecutive root signs onto pending. next is refreshed only while
                // fnStack still has tokens, so the loop ends once fnStack is empty.
                while (!fnStack.isEmpty() && isRootSymbol(next.charAt(0))) {
                    pending.push(fnStack.pop());
                    if (!fnStack.isEmpty()) {
                        next = fnStack.peek();
                    }
                }
                // The operand goes on top of pending, so applyPendingRoots sees it first. For
                // √∛64: pending holds ∛ and 64, applyPendingRoots gives 4, and the outer √ then
                // gives 2.
                if (isNumber(fnStack.peek())) {
                    pending.push(fnStack.pop());
                }
                // The outer sign is applied last, after all inner roots: cube root for the cube
                // sign in either form, square root otherwise.
                if (!Intrinsics.areEqual(symbol, "\u221b") && !Intrinsics.areEqual(symbol, "-\u221b")) {
                    rootValue = String.valueOf(Math.sqrt(applyPendingRoots(pending)));
                } else {
                    rootValue = String.valueOf(Math.cbrt(applyPendingRoots(pending)));
                }
            } else {
                double value = Double.parseDouble(fnStack.pop());
                if (Double.isInfinite(value) || Double.isNaN(value)) {
                    throw new CalculatorException(err3);
                }
                if (!Intrinsics.areEqual(symbol, "\u221b") && !Intrinsics.areEqual(symbol, "-\u221b")) {
                    rootValue = String.valueOf(Math.sqrt(value));
                } else {
                    rootValue = String.valueOf(Math.cbrt(value));
                }
            }
            // A leading minus on the sign token negates the root's result, not its operand. For
            // example, "-√" applied to 9 gives "-3.0".
            if (!Intrinsics.areEqual(symbol, "-\u221a") && !Intrinsics.areEqual(symbol, "-\u221b")) {
                rootStack.push(rootValue);
            } else {
                rootStack.push("-" + rootValue);
            }
        }
        Collections.reverse(rootStack);
        if (rootStack.size() == 1) {
            return rootStack.pop();
        }
        // Postfix pass: percent and factorial act on the value just moved to facto, so they bind
        // tighter than every binary operator.
        Stack<String> facto = new Stack<>();
        while (!rootStack.isEmpty()) {
            String curr = rootStack.pop();
            if (Intrinsics.areEqual(curr, "%")) {
                // Percent arithmetic runs at 20 significant digits.
                MathContext context = new MathContext(20);
                BigDecimal value = BigDecimals.parse(facto.pop());
                BigDecimal result;
                // When the value is directly preceded by "+" and something before that, the whole
                // prefix becomes the base. For example, "200 + 10%" gives 10/100·200 + 200 = 220.
                // Without a "+", the value is simply divided by 100, so "50%" gives 0.5.
                if (facto.size() >= 2 && Intrinsics.areEqual(facto.peek(), "+")) {
                    // "a + b%" adds b percent of a to a.
                    facto.pop();
                    Stack<String> subStack = new Stack<>();
                    while (!facto.isEmpty()) {
                        subStack.push(facto.pop());
                    }
                    // The prefix is popped from facto most recent first, so subStack ends with its
                    // first token on top, matching evaluateStack's input order. That prefix has
                    // already been through this level's function pass. The "+" and the whole
                    // prefix are consumed, and only the combined result remains.
                    BigDecimal base = BigDecimals.parse(evaluateStack(subStack, "Deg"));
                    result = value.divide(BigDecimal.valueOf(100L), context).multiply(base, context)
                            .add(base, context);
                } else {
                    result = value.divide(BigDecimal.valueOf(100L), context);
                }
                facto.push(result.toString());
            } else if (Intrinsics.areEqual(curr, "!")) {
                // Only whole numbers qualify. The optional ".0" accepts double-formatted results
                // from earlier passes, such as √16 giving "4.0"; any other fraction is a domain
                // error.
                if (!Pattern.matches("-?\\d+(\\.0)?", facto.peek())) {
                    throw new CalculatorException(err2);
                }
                MathContext context = new MathContext(20);
                String value = facto.pop();
                // The length limit counts the sign and any ".0". For example, "170.0" and "-1234"
                // pass, while "1000.0" and "123456" are rejected as too large.
                if (value.length() > 5) {
                    throw new CalculatorException(err3);
                }
                String result;
                // A negative operand gives the factorial of its magnitude with a minus put back in
                // front, so "-3" gives -6.
                if (StringsKt.startsWith(value, "-", false)) {
                    BigDecimal base = BigDecimals.parse(value.substring(1));
                    result = "-" + BigDecimals.factorial(base, context);
                } else {
                    result = BigDecimals.factorial(BigDecimals.parse(value), context).toString();
                }
                facto.push(result);
            } else {
                facto.push(curr);
            }
        }
        Collections.reverse(facto);
        if (facto.size() == 1) {
            return facto.pop();
        }
        // Power pass: the base is the last value moved to powr and the exponent is the next input
        // token. The result goes back onto powr, so chains evaluate left to right: 2^3^2 gives
        // (2^3)^2 = 64.
        Stack<String> powr = new Stack<>();
        while (!facto.isEmpty()) {
            String curr = facto.pop();
            if (Intrinsics.areEqual(curr, "^")) {
                MathContext context = new MathContext(20);
                String num2Str = facto.pop();
                BigDecimal exponent = new BigDecimal(num2Str);
                String num1Str = powr.pop();
                String magnitude;
                // The base's sign is taken off before raising and put back on afterwards, so "-2"
                // ^ 2 gives "-4", not 4.
                if (StringsKt.startsWith(num1Str, "-", false)) {
                    magnitude = num1Str.substring(1);
                } else {
                    magnitude = num1Str;
                }
                BigDecimal power;
                // An exponent with no fractional part uses exact BigDecimal.pow with 20-digit
                // precision; for example, 2^-2 gives 0.25. Any other exponent goes through double.
                if (exponent.stripTrailingZeros().scale() <= 0) {
                    power = new BigDecimal(magnitude).pow(exponent.intValue(), context);
                } else {
                    // A fractional exponent is evaluated in double precision.
                    double realPower = Math.pow(Double.parseDouble(magnitude), exponent.doubleValue());
                    // Overflow or an undefined double power, such as an infinite result, is
                    // reported as value too large.
                    if (Double.isInfinite(realPower) || Double.isNaN(realPower)) {
                        throw new CalculatorException(err3);
                    }
                    power = new BigDecimal(String.valueOf(realPower));
                }
                if (StringsKt.startsWith(num1Str, "-", false)) {
                    powr.push("-" + power);
                } else {
                    powr.push(power.toString());
                }
            } else {
                powr.push(curr);
            }
        }
        Collections.reverse(powr);
        if (powr.size() == 1) {
            return powr.pop();
        }
        // Division pass, which runs before multiplication. num2 is the left operand, already moved
        // to divi, and num1 is the right operand from the input. For example, 12 / 4 gives 3, and
        // 8/4/2 folds left to right to 1.
        Stack<String> divi = new Stack<>();
        while (!powr.isEmpty()) {
            String curr = powr.pop();
            if (Intrinsics.areEqual(curr, "/")) {
                MathContext context = new MathContext(20);
                BigDecimal num2 = BigDecimals.parse(divi.pop());
                BigDecimal num1 = BigDecimals.parse(powr.pop());
                // A divisor that compares equal to zero, at any scale such as "0.0", gets its own
                // error instead of an ArithmeticException from BigDecimal.divide.
                if (num1.compareTo(BigDecimal.ZERO) == 0) {
                    throw new CalculatorException(CalculatorError.DIVIDE_BY_ZERO);
                }
                divi.push(num2.divide(num1, context).toString());
            } else {
                divi.push(curr);
            }
        }
        Collections.reverse(divi);
        if (divi.size() == 1) {
            return divi.pop();
        }
        // Multiplication pass: the left factor is the previous result on multi and the right
        // factor is the next input token, computed at 20 significant digits.
        Stack<String> multi = new Stack<>();
        while (!divi.isEmpty()) {
            String curr = divi.pop();
            if (Intrinsics.areEqual(curr, "*")) {
                MathContext context = new MathContext(20);
                multi.push(BigDecimals.parse(multi.pop()).multiply(BigDecimals.parse(divi.pop()), context)
                        .toString());
            } else {
                multi.push(curr);
            }
        }
        Collections.reverse(multi);
        if (multi.size() == 1) {
            return multi.pop();
        }
        // Addition pass. There is no subtraction pass, because normalizeExpression rewrites
        // subtraction as "+-" and sign folding turns the "-" into part of the operand.
        Stack<String> addSub = new Stack<>();
        while (!multi.isEmpty()) {
            String curr = multi.pop();
            if (Intrinsics.areEqual(curr, "+")) {
                MathContext context = new MathContext(20);
                addSub.push(BigDecimals.parse(addSub.pop()).add(BigDecimals.parse(multi.pop()), context).toString());
            } else {
                addSub.push(curr);
            }
        }
        Collections.reverse(addSub);
        // Anything other than one remaining token means operands and operators did not pair up, so
        // the expression is rejected as invalid.
        if (addSub.size() != 1) {
            throw new CalculatorException(CalculatorError.INVALID_EXPRESSION);
        }
        return addSub.pop();
    }
}
