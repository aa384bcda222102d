/*
 * Holds a receiver object, target object, argument array and static part, and runs the next advice
 * step when ᓟ is called. A chain set through ᙳ runs until any chain is pushed through ฿; after
 * that ᓟ runs the chain on top of the stack, so nested advice pushes before proceeding and passes
 * null to pop afterwards.
 */
package unnamed;

import java.util.Stack;

class AspectInvocation implements org.aspectj.lang.u14df {

    Object thisObject;
    Object targetObject;
    org.aspectj.lang.u29e.u29e_2 staticPart;
    Object[] arguments;
    
    private ProceedChain currentAdvice = null;
    private Stack<ProceedChain> chainStack = null;
    
    public AspectInvocation(org.aspectj.lang.u29e.u29e_2 staticPart, Object thisObject, Object targetObject, Object[] arguments) {
        this.staticPart = staticPart;
        this.thisObject = thisObject;
        this.targetObject = targetObject;
        this.arguments = arguments;
    }

    public final String toString () {
        return this.staticPart.toString();
    }
    
    static class StaticPartImpl implements org.aspectj.lang.u29e.u29e_2 {
        org.aspectj.lang.u254  signature;
        String           name;

        public StaticPartImpl(int tempID, String name, org.aspectj.lang.u254 signature, LocationInfo location) {
            this.name = name;
            this.signature = signature;
        }

        public final String toString () {
            return format(SignatureFormatter.DEFAULT);
        }

        /**
         * Produces the formatted name, then the signature in parentheses; the signature must be a
         * FormattableSignature or the cast throws ClassCastException.
         */
        String format(SignatureFormatter type) {
            StringBuffer buf = new StringBuffer();
            buf.append(type.formatName(getName()));
            buf.append("(");
            FormattableSignature methodSignature = (FormattableSignature) this.ʞ();
            buf.append(methodSignature.format(type));
            buf.append(")");
            return buf.toString();
        }

        public org.aspectj.lang.u254  ʞ() {
            return this.signature;
        }

        public String getName() {
            return this.name;
        }

    }


    public Object ɔ() {
        return thisObject;
    }
    
    public org.aspectj.lang.u254 ʞ() {
        return this.staticPart.ʞ();
    }

    // 提供给AdviceChain去调用, 使多个Advice的调用可以嵌套
    public void ฿(ProceedChain AdviceChain) {
        if (chainStack == null) {
            chainStack = new Stack<ProceedChain>();
        }
        
        // Each null must pair with an earlier push, because popping an empty Stack throws
        // EmptyStackException.
        if (AdviceChain == null) {
            chainStack.pop();
        } else {
            chainStack.push(AdviceChain);
        }
    }

    public Object[] በ() {
        // A null array is replaced by an empty one and kept, and each call returns a new copy, so
        // changing the returned array does not alter the stored arguments.
        if (this.arguments == null) {
            this.arguments = new Object[0];
        }
        Object[] argumentsClone = new Object[this.arguments.length];
        System.arraycopy(this.arguments, 0, argumentsClone, 0, this.arguments.length);
        return argumentsClone;
    }

    public Object ᓟ() throws Throwable {
        if (chainStack == null) {
            if (currentAdvice == null) {
                return null;
            }
            /*
             * 注意传入的参数！！！ 
             */
            return currentAdvice.run(currentAdvice.getState());
        }
        // Once the stack exists, currentAdvice is no longer consulted, even after every pushed
        // chain has been popped.
        return chainStack.peek().run(chainStack.peek().getState());
    }

    public void ᙳ(ProceedChain currentChain) {
        this.currentAdvice = currentChain;
    }

}
