package ru.rallevel.eda;

public final class BuildConfig {
    public static final String APPLICATION_ID = "ru.rallevel.eda";
    public static final int VERSION_CODE = 12;
}
