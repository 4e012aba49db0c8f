package app.mapper;

public abstract class PriceTimeKt {

    // Rounds a value given in hundredths up to the next multiple of 100.
    public static final int roundUpToWholeRubles(int price) {
        int remainder = price % 100;
        return remainder != 0 ? price + (100 - remainder) : price;
    }

    // Whole values print without a fraction, others as a decimal.
    public static final String formatPrice(int price) {
        return (price % 100 == 0 ? (Number) Integer.valueOf(price / 100) : Double.valueOf(((double)price) / 100.0d)).toString();
    }

    // Formats a time stored as HHMM into "HH:MM"; values out of range are printed as they are.
    public static final String formatTime(int time) {
        if (time < 0 || time >= 2360) {
            return String.valueOf(time);
        }
        int hours = time / 100;
        String string = String.valueOf(hours).length() < 2 ? "0" + hours : String.valueOf(hours);
        int minutes = time % 100;
        return string + ":" + (String.valueOf(minutes).length() < 2 ? "0" + minutes : String.valueOf(minutes));
    }
}
