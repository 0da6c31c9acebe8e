/*
 * 最急降下法で，stick figuresのサイズ変化を多角形に適用するテスト
*/ 

public class SD3 {
    /**
     * w2 is 8 times w1, so edge lengths weigh far more than staying at X,Y.
     */
    private static double w1 = 1, w2 = 8;

    public static void main(String[] args) {
        SD3 test = new SD3();
    }

    SD3(){
        // Vertices start on their targets, so at first only the edge terms move them: edge 0 is
        // √2000≈44.7 against 40, and edge 1 is 50 against 45.
        double[] x={0,40,0},y={50,30,0};
        double[] X={0,40,0},Y={50,30,0};
        double[] lIdeal={40,45};
        double[] xt=new double[x.length];
        double[] yt=new double[y.length];
        for(int i=0;i<100;i++){
            double[] thr=new double[2*x.length];
            int iThr=0;
            System.out.println(i);
            for(int j=0;j<x.length;j++){
                double[] gradF=getGradF(x,y,X,Y,lIdeal,j);
                double t=0.1;
                System.out.println("x"+j+":"+x[j]+" ,y"+j+":"+y[j]);
                thr[iThr++]=gradF[0];
                thr[iThr++]=gradF[1];
                xt[j]=x[j]-t*gradF[0];
                yt[j]=y[j]-t*gradF[1];
            }
            double e=0.001;
            System.out.println(f(xt,yt,X,Y,lIdeal));
            System.out.println("thr:"+distance(thr));
            // Stops once the norm of all gradients is under 0.001, then prints each new vertex and
            // edge length; after 100 passes it ends without that output.
            if(distance(thr)<e){
                System.out.println();
                for(int j=0;j<x.length;j++){
                    System.out.println("x"+j+":"+xt[j]+" ,y"+j+":"+yt[j]);
                    if(j<x.length-1){
                        double l = Math.sqrt((xt[j]-xt[j+1])*(xt[j]-xt[j+1])+(yt[j]-yt[j+1])*(yt[j]-yt[j+1]));
                        System.out.println("l["+j+"]:"+l);
                    }
                }
                return;
            }

            for(int j=0;j<x.length;j++){
                x[j]=xt[j];
                y[j]=yt[j];
            }
        }

    }

    //点(x,y)における関数の値を求める
    static double f(double[] x,double[] y,double[] X,double[] Y,double[] lIdeal){
        double sum=0;
        double l=0;
        for(int i=0;i<x.length;i++){
            if(i==x.length-1){
                sum+=w1*((x[i]-X[i])*(x[i]-X[i])+(y[i]-Y[i])*(y[i]-Y[i]))
                +w2*(l-lIdeal[i-1])*(l-lIdeal[i-1]);
            }
            else{
                l = Math.sqrt((x[i]-x[i+1])*(x[i]-x[i+1])+(y[i]-y[i+1])*(y[i]-y[i+1]));
                sum+=w1*((x[i]-X[i])*(x[i]-X[i])+(y[i]-Y[i])*(y[i]-Y[i]))
                +w2*(l-lIdeal[i])*(l-lIdeal[i]);
            }

        }
        return sum;
    }

    //点(x,y)における勾配を求める
    static double[] getGradF(double[] x,double[] y,double[] X,double[] Y,double[] lIdeal,int i){
        double l=0;
        double dx,dy;
        // The last vertex gets only the pull toward its target, so nothing shortens edge 1 from
        // that end.
        if(i==x.length-1){
            l=Math.sqrt((x[i]-x[i-1])*(x[i]-x[i-1])+(y[i]-y[i-1])*(y[i]-y[i-1]));
            dx=w1*2*(x[i]-X[i]);
            dy=w1*2*(y[i]-Y[i]);
        }
        else{
            l = Math.sqrt((x[i]-x[i+1])*(x[i]-x[i+1])+(y[i]-y[i+1])*(y[i]-y[i+1]));
            dx=w1*2*(x[i]-X[i]);
            dy=w1*2*(y[i]-Y[i]);
            // Each other vertex gets only the term of the edge after it, skipped when the two
            // vertices coincide. On the first pass vertex 0 has d=(-40,20) and l≈44.7, so
            // dx=8*(-80+71.6)≈-67.6 and dy=8*(40-35.8)≈33.8, and the 0.1 step moves it about
            // (6.8,-3.4) toward vertex 1.
            if(l>0){
                dx+=w2*(2*(x[i]-x[i+1])-2*lIdeal[i]*(x[i]-x[i+1])/l);
                dy+=w2*(2*(y[i]-y[i+1])-2*lIdeal[i]*(y[i]-y[i+1])/l);
            }
        }
        double[] result = {dx,dy};
        return result;
    }

    /**
     * Euclidean norm of l; 0 for an empty array.
     */
    static double distance(double[] l) {
        double distance = 0;
        for(int i=0;i<l.length;i++) {
            distance += l[i]*l[i];
        }
        distance = Math.sqrt(distance);
        return distance;
    }
}
