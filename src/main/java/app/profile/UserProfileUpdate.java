package app.profile;

/**
 * What the profile screen shows, as OnboardingMapper.toUserProfileUpdate builds it: the name, the
 * body parameters, the menu type, the activity label, the problem zones text and whether the
 * metric system is on.
 */
public final class UserProfileUpdate {
    private final String firstName;
    private final String lastName;
    private final double height;
    private final double weight;
    private final double targetWeight;
    private final int menuType;
    private final String activity;
    private final String problemZones;
    private final boolean metricSystem;

    public UserProfileUpdate(String firstName, String lastName, double height, double weight, double targetWeight, int menuType, String activity, String problemZones, boolean metricSystem) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.height = height;
        this.weight = weight;
        this.targetWeight = targetWeight;
        this.menuType = menuType;
        this.activity = activity;
        this.problemZones = problemZones;
        this.metricSystem = metricSystem;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final double getHeight() {
        return this.height;
    }

    public final double getWeight() {
        return this.weight;
    }

    public final double getTargetWeight() {
        return this.targetWeight;
    }

    public final int getMenuType() {
        return this.menuType;
    }

    public final String getActivity() {
        return this.activity;
    }

    public final String getProblemZones() {
        return this.problemZones;
    }

    public final boolean isMetricSystem() {
        return this.metricSystem;
    }

    /**
     * The same values under the names the personal-data screen reads.
     */
    public final double getCurrentWeight() {
        return this.weight;
    }

    public final String getPhysicalActivity() {
        return this.activity;
    }

    public final String getProblemAreas() {
        return this.problemZones;
    }

    public final boolean isMetric() {
        return this.metricSystem;
    }
}
