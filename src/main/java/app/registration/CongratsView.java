/*
 * Screen the congrats presenter asks to show its congratulations message.
 */
package app.registration;

public interface CongratsView {
    void displayCongrats();
}
