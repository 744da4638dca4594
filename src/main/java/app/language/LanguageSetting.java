/*
 * Getter and setter pair for a language value held as a string.
 */
package app.language;

public interface LanguageSetting {
    String getLanguage();

    void setLanguage(String language);
}
