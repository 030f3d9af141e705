/*
 * Holds a single global rate as a public double with no accessors or checks.
 */
package britenex.Model;

// 全局设置
public class SystemSetting {
	public double InitSchemeLimitBuyRate;
}
