package net.soltalia.wordjugglerbase;

public class Settings {
    public enum GameType {
        /** Only the drawn word solves a round. */
        word,
        /** Any listed word made of the drawn word's letters solves it too. */
        wordWithVariants
    }

    public static int MINWORDSIZE;
    public static int MAXWORDSIZE;
    public static GameType GAMETYPE;
}
