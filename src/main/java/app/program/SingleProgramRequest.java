/*
 * Value object carrying the id of one program to load, with equality and hashing based on that id
 * alone.
 */
package app.program;

public final class SingleProgramRequest {
    private final long programId;

    public SingleProgramRequest(long programId) {
        this.programId = programId;
    }

    public final long getProgramId() {
        return programId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleProgramRequest)) {
            return false;
        }
        return programId == ((SingleProgramRequest) obj).programId;
    }

    public int hashCode() {
        // Long.hashCode folds the high 32 bits into the low 32; for example, an id of 5 hashes to
        // 5.
        return Long.hashCode(programId);
    }

    public String toString() {
        return "SingleProgramRequest(programId=" + programId + ")";
    }
}
