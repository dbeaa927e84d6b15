proc setinit;
run;
