package britenex.calc;

/**
 * The basketball slip's name for the sports parlay calculator.
 */
public class BetCalculator2 extends britenex.bet.BetCalculator2 {
}
