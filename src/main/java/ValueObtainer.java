public abstract class ValueObtainer {
    /**
     * Codes passed as source to choose the units for start, end and duration; the misc and
     * ease getters take none.
     */
    protected static final int FPS_60_STANDARD = 1;
    protected static final int MILLIS_STANDARD = 2;
    protected static final int GRAPH_STANDARD = 3;

    public abstract double obtainStartPos(int source);
    public abstract double obtainEndPos(int source);
    public abstract double obtainDuration(int source);
    public abstract double obtainMiscValue1();
    public abstract double obtainMiscValue2();
    public abstract String obtainEaseType1();
    public abstract String obtainEaseType2();
}
