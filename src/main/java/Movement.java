interface Movement {    
    //Default step size for movement routines
    public static final int defaultStep = 2;
}
