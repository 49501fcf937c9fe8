       IDENTIFICATION DIVISION.
       PROGRAM-ID. INTEREST.
      * Program header
       DATA DIVISION.
      * Working storage
       PROCEDURE DIVISION.
      * Compute the interest
           COMPUTE Z = K * P / 100.
