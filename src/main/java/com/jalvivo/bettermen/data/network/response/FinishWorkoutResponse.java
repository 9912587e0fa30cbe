/*
 * Mutable holder for two nullable Long values, id and level, with plain getters and setters.
 */
package com.jalvivo.bettermen.data.network.response;

public class FinishWorkoutResponse {

    private Long id;
    private Long level;

    public Long getId() {
        return id;
    }

    public Long getLevel() {
        return level;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLevel(Long level) {
        this.level = level;
    }
}
