package common.crms.util.date.period;

import java.util.Date;

public class DayPeriod extends DatePeriod {


    public DayPeriod(Date date) {
        super(date);
    }

    public DayPeriod() {
    }


    public Object clone() {
        return new DayPeriod(date);
    }

    public Date doFirstDay() {
        return date;
    }

    public Date doLastDay() {
        return date;
    }


    public DatePeriod doNext(int nextNum) {
        c.add(5, nextNum);
        return new DayPeriod(c.getTime());
    }


    public DatePeriod doPrevious(int perviousNum) {
        c.add(5, -perviousNum);
        return new DayPeriod(c.getTime());
    }


}
