/*
 * Converts a step count into calorie and distance figures using fixed multipliers.
 */
package unnamed

object CalorieCalculator {

    /**
     * 计算步行热量,计算公式: 步数 * 0.6 * 60 * 1.036 / 1000
     */
    fun getCaloriesFromSteps(setps:Int): Float {
        // Example: 1000 steps gives 37.296.
        return setps * 0.6f * 60 * 1.036f / 1000;
    }

    /**
     * 计算步行距离,计算公式: 步数 * 0.6 / 1000
     */
    fun getDistanceFromSteps(setps:Int): Float {
        // Example: 1000 steps gives 0.6.
        return (setps * 0.6f) / 1000
    }
}
